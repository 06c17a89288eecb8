/*
 * Builds multipart bodies and posts them with OkHttp. buildEntity creates a body with one text
 * part holding the JSON array, and buildEntityWithImages appends one base64 JPEG part per bitmap.
 * A Request bundles the URL, headers and entity. execute serializes the entity through getBody and
 * sends it using the entity's own content type. getBody caches the bytes, so getHash and execute
 * reuse one serialization.
 */
package com.drarotra.driver.base.util;

import android.graphics.Bitmap;
import android.util.Base64;

import com.drarotra.core.http.ServerRedirect;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.StringBody;
import org.json.JSONArray;

/**
 * Multipart POSTs of the older clients: one text field holding a JSON array, optionally followed by
 * images sent as base64 text fields.
 */
public class HttpRequest {

    /**
     * Every part is plain text in UTF-8, including the base64 image strings.
     */
    private static final ContentType TEXT = ContentType.create("text/plain", Charset.forName("UTF-8"));

    /**
     * A single client serves all calls, and every call passes through the ServerRedirect
     * interceptor.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ServerRedirect()).build();

    public static MultipartEntity buildEntity(String name, JSONArray params) {
        MultipartEntity entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE, "----DriverApiBoundary7MA4YWxk", Charset.forName("UTF-8"));
        entity.addPart(name, new StringBody(params.toString(), TEXT));
        return entity;
    }

    public static MultipartEntity buildEntityWithImages(String name, JSONArray params, String imageName, List<Bitmap> bitmaps) {
        MultipartEntity entity = buildEntity(name, params);
        for (Bitmap bitmap : bitmaps) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Each bitmap is encoded at JPEG quality 80 out of 100. Each one becomes its own part
            // under the same imageName, in list order.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            entity.addPart(imageName, new StringBody(Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP), TEXT));
        }
        return entity;
    }

    public static String execute(Request request) throws IOException {
        // The entity's content type value carries the boundary, which the server needs to split
        // the parts.
        RequestBody body = RequestBody.create(MediaType.parse(request.entity.getContentType().getValue()), request.getBody());
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.url).post(body);
        if (request.headers != null) {
            for (Map.Entry<String, String> header : request.headers.entrySet()) builder.header(header.getKey(), header.getValue());
        }
        try (Response response = client.newCall(builder.build()).execute()) {
            // Any non-2xx status becomes an IOException such as "HTTP 500". The try-with-resources
            // block closes the response in every case.
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
            return response.body().string();
        }
    }

    public static class Request {

        private String url;
        private Map<String, String> headers;
        private MultipartEntity entity;
        private Boolean hasParams;
        /**
         * Filled by the first getBody call and reused after that, so later changes to the entity
         * never reach the bytes that are sent.
         */
        private byte[] body;

        public Request(String url, Map<String, String> headers, MultipartEntity entity) {
            this.url = url;
            this.headers = headers;
            this.entity = entity;
        }

        public String getUrl() {
            return url;
        }

        public void setHasParams(Boolean hasParams) {
            this.hasParams = hasParams;
        }

        byte[] getBody() throws IOException {
            if (body == null) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                entity.writeTo(out);
                body = out.toByteArray();
            }
            return body;
        }

        /**
         * Key of the response cache: the URL and the body (the boundary is fixed, so equal
         * parameters give equal bodies).
         */
        public String getHash() throws IOException {
            return Integer.toHexString((url + new String(getBody(), "UTF-8")).hashCode());
        }
    }
}
