/*
 * Holds the channel status together with two resolvers built from one request factory, and passes
 * itself to both as their result handler. HttpDnsRequester reads the status to choose a resolver,
 * and RequestCallback moves it forward or back to NORMAL.
 */
package com.alibaba.sdk.android.httpdns.interpret;

import app.dns.resolve.DirectResolver;
import app.dns.resolve.ResultHandler;
import app.dns.resolve.ThrottledResolver;
import service.RequestFactory;

/**
 * 解析请求的通道控制
 *  1.请求成功后把状态重置为NORMAL
 *  2.连续失败两次后状态变为DISABLE，改用另一通道
 */
public class CategoryController implements ResultHandler {

    public enum Status{
        NORMAL,
        PRE_DISABLE,
        DISABLE,
    }
    /**
     * This field is public and has no synchronization. RequestCallback and HttpDnsRequester.reset
     * write it directly, and every request reads it.
     */
    public Status status = Status.NORMAL;

    public CategoryController(RequestFactory requestFactory) {
        primaryChannel = new DirectResolver(requestFactory,this);
        secondaryChannel = new ThrottledResolver(requestFactory,this);
    }

    public DirectResolver primaryChannel;
    public ThrottledResolver secondaryChannel;


}
