/*
 * Reacts to the outcome of a request chain by steering endpoint rotation and channel status.
 * onStart stamps the time. onFailure treats timeouts, ServiceLevelDeny responses or requests that
 * overran their timeout as endpoint failures: it advances the config's HostRotation, retargets the
 * request, and steps the CategoryController toward DISABLE. onSuccess from the current endpoint
 * records that index as last successful, saves the rotation, and resets the status to NORMAL. The
 * rotation fields changed here are the same ones HttpDnsRequester reads through currentHost and
 * currentPort.
 */
package com.alibaba.sdk.android.httpdns.interpret;

import app.dns.resolve.ResultHandler;

import host.HostRotation;

import com.alibaba.sdk.android.httpdns.request.HttpException;

import config.ResolveConfig;

import network.HttpRequest;
import network.RequestChain;

import service.RequestFactory;

import java.net.SocketTimeoutException;

public class RequestCallback implements RequestChain.Listener {
    
    /**
     * This is a single field, so if one instance observes overlapping requests, later starts
     * overwrite earlier ones.
     */
    public long startTime;

    @Override
    public void onStart(HttpRequest request) {
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onFailure(HttpRequest request, Throwable exception) {
        long requestTime = System.currentTimeMillis() - startTime;
        boolean shouldSwitch = false;
        // Timeouts and ServiceLevelDeny always count as failures. Any other exception counts only
        // when the elapsed time exceeds request.timeout.
        if (exception instanceof SocketTimeoutException) {
            shouldSwitch = true;
        } else if (exception instanceof HttpException) {
            shouldSwitch = ((HttpException) exception).isServiceLevelDeny();
        }
        if (shouldSwitch || requestTime > request.timeout) {
            HostRotation rotation = config.rotation;
            String host = request.host;
            int port = request.port;
            String[] hosts = rotation.hosts;
            int[] ports = rotation.ports;
            // 失败的是当前地址时切换到下一个，轮转回上次成功的地址时需要释放
            boolean needSwitch = false;
            // The index advances only if the failed endpoint is still the current one, so two
            // failures on the same endpoint do not skip past the next host. Ports are compared
            // only when a port array exists.
            if (hosts != null && host.equals(hosts[rotation.currentIndex])
                    && (ports == null || ports[rotation.currentIndex] == port)) {
                // For example, with three hosts and currentIndex 2, the index wraps to 0. If
                // lastSuccessIndex is 0, the rotation has come back to the last good endpoint, and
                // the factory is released.
                if (++rotation.currentIndex >= hosts.length) {
                    rotation.currentIndex = 0;
                }
                if (rotation.currentIndex == rotation.lastSuccessIndex) {
                    needSwitch = true;
                }
            }
            // The request is retargeted to the current endpoint even when this failure did not
            // advance the index.
            request.host = config.rotation.currentHost();
            request.port = config.rotation.currentPort();
            if (needSwitch) {
                RequestFactory factory = this.context;
                if (factory != null) {
                    factory.release();
                }
            }

            ResultHandler listener = categoryListener;
            if (listener != null) {
                // The cast assumes the handler is a CategoryController; any other ResultHandler
                // would throw ClassCastException here.
                CategoryController controller = (CategoryController) listener;
                CategoryController.Status result;
                // Each counted failure moves NORMAL to PRE_DISABLE and PRE_DISABLE to DISABLE.
                // Once the status is DISABLE, the method returns and leaves it there.
                switch (controller.status) {
                    case NORMAL:
                        result = CategoryController.Status.PRE_DISABLE;
                        break;
                    case PRE_DISABLE:
                        result = CategoryController.Status.DISABLE;
                        break;
                    default:
                        return;
                }
                controller.status = result;
            }
        }
    }

    @Override
    public void onSuccess(HttpRequest request, Object o) {
        HostRotation rotation = config.rotation;
        String host = request.host;
        int port = request.port;
        String[] hosts = rotation.hosts;
        int[] ports = rotation.ports;
        boolean needUpdate;
        // A success counts only if it came from the current rotation endpoint. Responses from a
        // host that has since been rotated away leave the status untouched.
        if (hosts == null || !hosts[rotation.currentIndex].equals(host)
                || ports != null && ports[rotation.currentIndex] != port) {
            needUpdate = false;
        } else {
            int lastSuccess = rotation.lastSuccessIndex;
            int current = rotation.currentIndex;
            // The rotation is saved only when the last-success index actually changes, which
            // avoids a store write on every success.
            if (lastSuccess != current) {
                rotation.lastSuccessIndex = current;
                rotation.store.save();
            }
            needUpdate = true;
        }
        if (needUpdate) {
            ResultHandler listener = categoryListener;
            if (listener != null) {
                CategoryController controller = (CategoryController) listener;
                // Any counted success returns the controller straight to NORMAL, so the primary
                // channel is used again.
                controller.status = CategoryController.Status.NORMAL;
            }
        }
    }

    public ResolveConfig config;
    public RequestFactory context;
    public ResultHandler categoryListener;

    public RequestCallback(ResolveConfig config, RequestFactory context, ResultHandler categoryListener) {
        this.config = config;
        this.context = context;
        this.categoryListener = categoryListener;
    }
}
