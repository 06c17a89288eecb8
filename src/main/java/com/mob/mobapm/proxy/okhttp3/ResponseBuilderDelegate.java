/*
 * Wraps an OkHttp Response.Builder and forwards each overridden setter and build() to it,
 * returning the wrapped builder's own result. The superclass state this object inherits stays
 * unused by the overrides, and because the returned builder is the wrapped one, chained calls
 * after the first bypass this wrapper.
 */
package com.mob.mobapm.proxy.okhttp3;

import okhttp3.Handshake;
import okhttp3.Headers;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ResponseBuilderDelegate extends Response.Builder {
    /**
     * Owns every response field that build() reads; a null passed to the constructor is not
     * checked and fails on the first forwarded call.
     */
    private Response.Builder delegate;

    public ResponseBuilderDelegate(Response.Builder delegate) {

        this.delegate = delegate;
    }


    @Override
    public Response.Builder addHeader(String name, String value) {
        return delegate.addHeader(name, value);
    }


    @Override
    public Response.Builder body(ResponseBody body) {
        return delegate.body(body);
    }


    /**
     * OkHttp's build() rejects a missing request, protocol or message and a negative code, so
     * these must have been set on the wrapped builder, either directly or through this wrapper.
     */
    @Override
    public Response build() {
        return delegate.build();
    }


    @Override
    public Response.Builder cacheResponse(Response cacheResponse) {
        return delegate.cacheResponse(cacheResponse);
    }


    @Override
    public Response.Builder code(int code) {
        return delegate.code(code);
    }


    @Override
    public Response.Builder handshake(Handshake handshake) {
        return delegate.handshake(handshake);
    }


    @Override
    public Response.Builder header(String name, String value) {
        return delegate.header(name, value);
    }


    @Override
    public Response.Builder headers(Headers headers) {
        return delegate.headers(headers);
    }


    @Override
    public Response.Builder message(String message) {
        return delegate.message(message);
    }


    @Override
    public Response.Builder networkResponse(Response networkResponse) {
        return delegate.networkResponse(networkResponse);
    }


    @Override
    public Response.Builder priorResponse(Response priorResponse) {
        return delegate.priorResponse(priorResponse);
    }


    @Override
    public Response.Builder protocol(Protocol protocol) {
        return delegate.protocol(protocol);
    }


    @Override
    public Response.Builder removeHeader(String name) {
        return delegate.removeHeader(name);
    }


    @Override
    public Response.Builder request(Request request) {
        return delegate.request(request);
    }
}
