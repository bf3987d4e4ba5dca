/*
 * Builds an HTTP DNS resolve request for one host and hands it to one of two resolvers. The method
 * merges default and caller parameters, encodes them, and appends a signature computed from the
 * host lookup's fields. It targets the endpoint currently selected by the config's rotation. The
 * CategoryController status picks the channel: DISABLE uses the throttled secondary resolver, and
 * any other status uses the direct one. reset returns the controller to NORMAL and clears the
 * secondary's request time.
 */
package com.alibaba.sdk.android.httpdns.interpret;

import com.alibaba.sdk.android.httpdns.RequestIpType;

import app.dns.resolve.DirectResolver;
import app.dns.resolve.HostCodec;
import app.dns.resolve.ResolveResultData;
import app.dns.resolve.ThrottledResolver;

import config.HostLookup;
import config.ResolveConfig;

import listener.LogListener;

import log.Logger;

import network.HttpRequest;
import network.ResolveCallback;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import service.RequestFactory;

import error.ResolveError;

public class HttpDnsRequester {
    
    public void request(String host, RequestIpType requestIpType, Map<String,String> options, String cacheKey, ResolveCallback<ResolveResultData> callback) {
        // When the config is disabled, no request is built: the callback fails with
        // NETWORK_UNAVAILABLE and the factory is released.
        if (!config.isEnabled()) {
            HashSet<LogListener> logListeners = Logger.listeners;
            callback.fail(ResolveError.NETWORK_UNAVAILABLE);
            context.release();
            return;
        }
        ResolveConfig config = this.config;
        CategoryController controller = categoryController;
        HashMap<String, String> params = defaultParams;
        HostLookup resolver = ipResolver;
        String ipType = HostCodec.typeParam(requestIpType);
        String encodedParams = null;
        HashMap<String,String> merge;
        // Parameters are merged only when a cache key is given. Caller options are added after the
        // defaults, so an option with the same key overrides the default. Without a cache key,
        // null is handed to the encoder.
        if (cacheKey != null) {
            merge = new HashMap<>();
            if (params != null) {
                merge.putAll(params);
            }
            if (options != null) {
                merge.putAll(options);
            }
        } else {
            merge = null;
        }
        HashMap<String, String> encryptFields = resolver.find(host);
        try {
            // If encoding fails, the stack trace is printed and encodedParams remains null when
            // the URL is concatenated.
            encodedParams = HostCodec.encodeParams(merge);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String sign = HostCodec.signParams(encryptFields);
        // 带签名参数时使用签名接口
        String basePath = encryptFields != null && encryptFields.keySet().contains("s")
                ? "sign_d" : "d";
        // For example, with basePath "v1", host "a.com" and no "s" field, the URL starts
        // "/v1/d?host=a.com&sdk=android_…", followed by the type, extra, encoded and signature
        // fragments in that order.
        String url = "/" + config.basePath + "/" + basePath + "?host=" + host + "&sdk=android_" + "0.0.0.1-local-SNAPSHOT" + ipType
                + HostCodec.extraParams() + encodedParams + sign;
        // Host and port are read from the rotation's current index when the request is built;
        // RequestCallback can later advance that index and retarget this request.
        HttpRequest request = new HttpRequest(config.appId,
                config.rotation.currentHost(), config.rotation.currentPort(), url,
                config.timeoutMillis);
        HashSet<LogListener> logListeners = Logger.listeners;
        DirectResolver primary = controller.primaryChannel;
        ThrottledResolver secondary = controller.secondaryChannel;
        (controller.status == CategoryController.Status.DISABLE ? secondary : primary).resolve(
                this.config,request,callback);
    }

    public HostLookup ipResolver;
    public HashMap<String, String> defaultParams;

    public HttpDnsRequester(ResolveConfig config, RequestFactory context, HostLookup ipResolver) {
        this.config = config;
        this.context = context;
        this.categoryController = new CategoryController(context);
        this.defaultParams = new HashMap<>();
        this.ipResolver = ipResolver;
    }


    public RequestFactory context;
    public CategoryController categoryController;
    public ResolveConfig config;
    /**
     * Zeroing requestTime together with the status lets the throttled channel start fresh once it
     * is used again.
     */
    public void reset() {
        categoryController.status = CategoryController.Status.NORMAL;
        categoryController.secondaryChannel.requestTime = 0L;
    }
}
