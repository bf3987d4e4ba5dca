/*
 * Resolves a list of host names through an HTTP DNS service in batches of at most five and stores
 * the answers. resolveHosts keeps hosts that are valid names and not IP literals, are not
 * filtered, have no unexpired record, and are accepted by listener.markResolving. Each batch
 * becomes one request, signed or unsigned, run on the config's executor through a chain of parser,
 * signature filter and response callback. On success the answers become fetcher records, which may
 * be saved on the database executor, and IPv4 results go into the IP cache; success and failure
 * both release every batched host through markResolved.
 */
package app.dns.resolve;

import app.log.LogBuffer;

import com.alibaba.sdk.android.httpdns.RequestIpType;

import dnsconfig.RequestSigner;
import dnsconfig.ResolveConfig;
import dnsconfig.ResolveListener;

import dnslog.Logger;

import dnscache.IpCache;

import dnsrequest.ExecuteTask;
import dnsrequest.HttpRequest;
import dnsrequest.RequestChain;
import dnsrequest.RequestWrapper;
import dnsrequest.ResolveCallback;
import dnsrequest.RetryChain;
import dnsrequest.SignatureFilter;
import dnsrequest.StringParser;

import dnsrecord.ResponseBuilder;

import dnsresponse.ResponseBody;

import dnsutil.HostValidator;
import dnsutil.ResolveError;

import net.zalrorix.ResolveRecord;

import dnsfilter.HostFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HostResolver {

    public ResolveConfig config;

    public HostIpFetcher fetcher;

    public com.alibaba.sdk.android.httpdns.interpret.a_2 controller;

    public IpCache cache;

    public HostFilter filter;

    public ResolveListener listener;

    /**
     * Resolves the hosts in batches of five, skipping invalid, filtered and still valid ones.
     */
    public void resolveHosts(ArrayList<String> hosts, final RequestIpType ipType) {

        List<String> remainHosts = new ArrayList<String>(hosts);

        // Skipped hosts do not count toward a batch, so size / 5 + 1 batches always suffice; for
        // 10 hosts that is 3, the first two take five hosts each, and the third finds remainHosts
        // empty and sends nothing.
        int slices = hosts.size() / 5 + 1;

        for (int i = 0; i < slices; i++) {

            final ArrayList<String> conditions = new ArrayList<String>();

            while (conditions.size() < 5 && remainHosts.size() > 0) {
                String host = remainHosts.remove(0);
                outer:
                {
                    // The record is looked up before the checks, so it is fetched even for hosts
                    // that are then rejected as invalid, IP literals or filtered.
                    ResolveRecord record = fetcher.getRecord(host, ipType, null);
                    if (HostValidator.isValidHost(host) && !HostValidator.isIp(host)
                            && !filter.isFiltered(host)) {
                        // A cached record that has not expired needs no request, so the host is
                        // dropped from the batch.
                        if (record != null && !record.isExpired()) {
                            break outer;
                        }
                        // A host is added only when markResolving returns true; otherwise it is
                        // dropped and this call never marks it resolved.
                        if (listener.markResolving(host, ipType, null)) {
                            conditions.add(host);
                            continue;
                        }
                    }
                }
            }

            if (conditions.size() > 0) {
                // Read once per batch and passed into every updateRecord call for that batch's
                // results.
                final String configHost = config.region;

                ResolveCallback<ResolvedHosts> callback = new ResolveCallback<ResolvedHosts>() {

                    @Override
                    public void onSuccess(ResolvedHosts retHosts) {
                        ArrayList records = new ArrayList<>();
                        // Only hosts present in the response are updated; batched hosts missing
                        // from it get no record here but are still released below.
                        for (String host : new ArrayList<String>(retHosts.items.keySet())) {
                            ResponseBuilder record;
                            switch (ipType) {
                                case v4:
                                    record = fetcher.updateRecord(configHost, host, RequestIpType.v4, null, null,
                                            retHosts.getItem(host).ips, retHosts.getItem(host).ttl);
                                    break;
                                case v6:
                                    record = fetcher.updateRecord(configHost, host, RequestIpType.v6, null, null,
                                            retHosts.getItem(host).ipv6s, retHosts.getItem(host).ttl);
                                    break;
                                // For both, the IPv4 record is added inside the case and the IPv6
                                // record by the shared add below, giving two records per host.
                                case both:
                                    records.add(fetcher.updateRecord(configHost, host, RequestIpType.v4, null, null,
                                            retHosts.getItem(host).ips, retHosts.getItem(host).ttl));
                                    record = fetcher.updateRecord(configHost, host, RequestIpType.v6, null, null,
                                            retHosts.getItem(host).ipv6s, retHosts.getItem(host).ttl);
                                    break;
                                default:
                                    // continue skips the shared add, so any other ipType
                                    // contributes no record.
                                    continue;
                            }
                            records.add(record);
                        }
                        if (fetcher.cacheEnabled) {
                            // An exception from the executor is swallowed, so the cache update and
                            // markResolved below still run.
                            try {
                                fetcher.config.dbExecutor.execute(new RecordSaveTask(fetcher, records));
                            } catch (Exception e) {
                                // saving the records is best effort
                            }
                        }
                        // Only IPv4 addresses go to the IP cache; a v6-only request leaves the
                        // cache unchanged.
                        if ((ipType == RequestIpType.v4 || ipType == RequestIpType.both)) {
                            for (String host : new ArrayList<String>(retHosts.items.keySet())) {
                                cache.update(host, retHosts.getItem(host).ips, new DataObserver(this));
                            }
                        }
                        // Every batched host is released, whether or not the response contained
                        // it.
                        int size = conditions.size();
                        for (int i = 0; i < size; i++) {
                            listener.markResolved(conditions.get(i), ipType, null);
                        }
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        Logger.error("resolve hosts for " + conditions.toString() + " fail", error);
                        for (String host : conditions) {
                            listener.markResolved(host, ipType, null);
                        }
                    }

                };

                // With the service disabled no request is sent; the failure path releases the
                // batch's hosts before controller.b.update() runs.
                if (!controller.a.isEnabled()) {
                    callback.onFailure(ResolveError.SERVICE_DISABLED);
                    controller.b.update();
                } else {
                    ResolveConfig requestConfig = controller.a;
                    RequestSigner signer = controller.e;
                    String typeQuery = HostCodec.ipTypeQuery(ipType);
                    StringBuilder builder = new StringBuilder();
                    // Hosts are joined with commas, e.g. a.com and b.com give a.com,b.com; the
                    // signer signs this same string.
                    for (int j = 0; j < conditions.size(); j++) {
                        if (j != 0) {
                            builder.append(",");
                        }
                        builder.append(conditions.get(j));
                    }
                    String hostList = builder.toString();
                    HashMap<String, String> signParams = signer.sign(hostList);
                    // a signed request goes to the sign_resolve endpoint
                    String action = signParams != null && signParams.keySet().contains("s") ? "sign_resolve" : "resolve";
                    // The path is /accountId/action followed by the host list, SDK tag, IP-type
                    // query, extra query and signature query, appended in that order.
                    String path = "/" + requestConfig.accountId + "/" + action + "?host=" + hostList
                            + "&sdk=android_" + "0.0.0.1-local-SNAPSHOT" + typeQuery
                            + HostCodec.extraQuery() + HostCodec.signQuery(signParams);
                    HttpRequest request = new HttpRequest(requestConfig.scheme, requestConfig.serverConfig.getServerIp(),
                            requestConfig.serverConfig.getPort(), path, requestConfig.timeout);

                    RequestWrapper requestWrapper = new RequestWrapper<>(request, new ResponseBody());

                    RequestChain stringChain = new RequestChain<>(requestWrapper,
                            new StringParser(new LogBuffer(controller.a.accountId)));

                    ResolveConfig chainConfig = controller.a;

                    // Each RequestChain wraps the previous stage, so the response passes through
                    // StringParser, then the SignatureFilter built from trustedHosts, then the
                    // RequestCallback.
                    RequestChain signatureChain = new RequestChain<>(stringChain, new SignatureFilter(chainConfig.trustedHosts));

                    com.alibaba.sdk.android.httpdns.interpret.RequestCallback responseCallback =
                            new com.alibaba.sdk.android.httpdns.interpret.RequestCallback(chainConfig, controller.b, controller.c);

                    RequestChain responseChain = new RequestChain<>(signatureChain, responseCallback);

                    RetryChain retryChain = new RetryChain<>(responseChain, 1);

                    try {
                        // If execute throws, for example when the executor rejects the task,
                        // onFailure runs at once so the batched hosts are still released.
                        chainConfig.executor.execute(new ExecuteTask<>(retryChain, callback));
                    } catch (Throwable e) {
                        callback.onFailure(e);
                    }
                }
            }
        }
    }

    public HostResolver(
            ResolveConfig config,
            HostIpFetcher fetcher,
            com.alibaba.sdk.android.httpdns.interpret.a_2 controller,
            IpCache cache,
            HostFilter filter,
            ResolveListener listener) {
        this.config = config;
        this.fetcher = fetcher;
        this.controller = controller;
        this.cache = cache;
        this.filter = filter;
        this.listener = listener;
    }

}
