package com.drarotra.core.http;

import java.io.IOException;
import java.net.InetSocketAddress;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends every request to the server named by the system property app.server, keeping the original
 * host in the Host header. Unset, requests keep their own addresses.
 */
public class ServerRedirect implements Interceptor {

    public static HttpUrl server() {
        String s = System.getProperty("app.server");
        return s == null ? null : HttpUrl.parse(s);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl s = server();
        if (s == null) return chain.proceed(request);
        HttpUrl url = request.url();
        return chain.proceed(request.newBuilder()
                .url(url.newBuilder().scheme(s.scheme()).host(s.host()).port(s.port()).build())
                .header("Host", url.host()).build());
    }

    /**
     * The sockets go to app.server's host: the freight socket one port above its HTTP port, the
     * ride-hailing socket (port 9696 in the code) two above.
     */
    public static InetSocketAddress socket(String host, int port) {
        HttpUrl s = server();
        return s == null ? InetSocketAddress.createUnresolved(host, port) : new InetSocketAddress(s.host(), s.port() + (port == 9696 ? 2 : 1));
    }
}
