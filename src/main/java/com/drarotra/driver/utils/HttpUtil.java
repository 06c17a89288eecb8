/*
 * Builds a form-type multipart body from the text fields and the files, sends it with a shared
 * client and returns the response body as text. The call blocks until the answer arrives, so it
 * must run off the Android main thread.
 */
package com.drarotra.driver.utils;

import com.drarotra.core.http.ServerRedirect;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Multipart form POST of text fields and files (each file under its map key; none when null); returns the body.
 */
public class HttpUtil {

    /**
     * One client for every upload, with the ServerRedirect interceptor on each request.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ServerRedirect()).build();

    public static String upload(String url, Map<String, String> params, Map<String, File> files) throws IOException {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // params must not be null; only files may be.
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.addFormDataPart(param.getKey(), param.getValue());
        }
        for (Map.Entry<String, File> file : files == null ? Map.<String, File>of().entrySet() : files.entrySet()) {
            builder.addFormDataPart(file.getKey(), file.getValue().getName(), RequestBody.create(MediaType.parse("image/*"), file.getValue()));
        }
        // Try-with-resources closes the response on both the return and the throw.
        try (Response response = client.newCall(new Request.Builder().url(url).post(builder.build()).build()).execute()) {
            // Any non-2xx status becomes an IOException such as "HTTP 500".
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
            return response.body().string();
        }
    }
}
