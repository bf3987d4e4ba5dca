/*
 * Sends a server request through a chain of parser, signature filter and response callback on the
 * config's executor, but refuses any call made within 30 seconds of the last accepted one.
 */
package app.dns.resolve;

import app.log.LogBuffer;

import dnsrequest.ExecuteTask;
import dnsrequest.HttpRequest;
import dnsrequest.RequestChain;
import dnsrequest.RequestWrapper;
import dnsrequest.ResolveCallback;
import dnsrequest.SignatureFilter;
import dnsrequest.StringParser;

import dnsserver.RequestFactory;

import dnsconfig.ResolveConfig;

import dnsparse.ServerResponseParser;

import dnsutil.ResolveError;

public class ThrottledResolver implements ResolveStep {

    /**
     * Starts at 0, so the first call always passes the interval check.
     */
    public long lastRequestTime = 0;

    public RequestFactory httpClient;

    public ResultHandler handler;

    @Override
    public void resolve(ResolveConfig config, HttpRequest request, ResolveCallback<ResolveResultData> callback) {

        long currentTime = System.currentTimeMillis();

        // E.g. an accepted call at 100000 ms makes a call at 120000 ms (gap 20000) fail with
        // TOO_FREQUENT, while one at 131000 ms proceeds.
        if ((currentTime - lastRequestTime) < 30 * 1000) {
            callback.onFailure(ResolveError.TOO_FREQUENT);
            return;
        }

        // The time is stored before the request runs, so a request that later fails still blocks
        // calls for the next 30 seconds; a refused call does not move it.
        lastRequestTime = currentTime;

        RequestWrapper requestWrapper = new RequestWrapper<>(request, new ServerResponseParser());

        RequestChain stringChain = new RequestChain<>(requestWrapper, new StringParser(
                new LogBuffer(config.accountId)));

        RequestChain signatureChain = new RequestChain<>(stringChain, new SignatureFilter(config.trustedHosts));

        com.alibaba.sdk.android.httpdns.interpret.RequestCallback responseCallback =
                new com.alibaba.sdk.android.httpdns.interpret.RequestCallback(config, httpClient, handler);

        RequestChain responseChain = new RequestChain<>(signatureChain, responseCallback);

        try {
            config.executor.execute(new ExecuteTask<>(responseChain, callback));
        } catch (Throwable e) {
            // A failure to schedule reaches the callback, but lastRequestTime keeps the new time.
            callback.onFailure(e);
        }
    }

    public ThrottledResolver(RequestFactory httpClient, ResultHandler handler) {
        this.httpClient = httpClient;
        this.handler = handler;
    }
}
