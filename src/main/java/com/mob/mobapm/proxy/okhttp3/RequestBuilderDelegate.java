/*
 * Wraps an existing OkHttp Request.Builder so it can stand where a Request.Builder is expected,
 * forwarding each overridden call to the wrapped builder and returning that builder's own result.
 * Because OkHttp's setters return the builder they were called on, the first chained call leaves
 * this wrapper and the rest run on the wrapped builder directly, while the state inherited from
 * the superclass is never read by these overrides.
 */
package com.mob.mobapm.proxy.okhttp3;

import java.net.URL;

import okhttp3.CacheControl;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.RequestBody;

public class RequestBuilderDelegate extends Request.Builder {
    /**
     * Holds all the request state that build() uses; it is stored unchecked, so a null here
     * surfaces as a NullPointerException on the first forwarded call.
     */
    private Request.Builder delegate;

    public RequestBuilderDelegate(Request.Builder delegate) {
        this.delegate = delegate;
    }


    @Override
    public Request.Builder addHeader(String name, String value) {
        return delegate.addHeader(name, value);
    }


    /**
     * Builds from the wrapped builder's state only, so any URL or header set on it before wrapping
     * is kept.
     */
    @Override
    public Request build() {
        return delegate.build();
    }


    @Override
    public Request.Builder cacheControl(CacheControl cacheControl) {
        return delegate.cacheControl(cacheControl);
    }


    @Override
    public Request.Builder delete() {
        return delegate.delete();
    }


    @Override
    public Request.Builder get() {
        return delegate.get();
    }


    @Override
    public Request.Builder head() {
        return delegate.head();
    }


    @Override
    public Request.Builder header(String name, String value) {
        return delegate.header(name, value);
    }


    @Override
    public Request.Builder headers(Headers headers) {
        return delegate.headers(headers);
    }


    @Override
    public Request.Builder method(String method, RequestBody body) {
        return delegate.method(method, body);
    }


    @Override
    public Request.Builder patch(RequestBody body) {
        return delegate.patch(body);
    }


    @Override
    public Request.Builder post(RequestBody body) {
        return delegate.post(body);
    }


    @Override
    public Request.Builder put(RequestBody body) {
        return delegate.put(body);
    }


    @Override
    public Request.Builder removeHeader(String name) {
        return delegate.removeHeader(name);
    }


    @Override
    public Request.Builder tag(Object tag) {
        return delegate.tag(tag);
    }


    @Override
    public Request.Builder url(String url) {
        return delegate.url(url);
    }


    @Override
    public Request.Builder url(URL url) {
        return delegate.url(url);
    }
}
