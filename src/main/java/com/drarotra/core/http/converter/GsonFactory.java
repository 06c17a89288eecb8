/*
 * Reshapes bodies read into HttpResponse types and leaves every other type, and every request
 * body, to the plain Gson converter, which shares the same Gson.
 */
package com.drarotra.core.http.converter;

import com.drarotra.core.http.HttpResponse;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Reads a body into HttpResponse: status, info and code from the top level, data = the whole body.
 */
public class GsonFactory extends Converter.Factory {

    private final Gson gson = new Gson();
    private final GsonConverterFactory plain = GsonConverterFactory.create(gson);

    public static GsonFactory create() {
        return new GsonFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(final Type type, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(type) != HttpResponse.class) return plain.responseBodyConverter(type, annotations, retrofit);
        return body -> {
            try {
                // The body must be a single JSON object; an array or a primitive makes
                // getAsJsonObject throw.
                JsonObject all = JsonParser.parseString(body.string()).getAsJsonObject();
                JsonObject resp = new JsonObject();
                // Copies only the keys present: {"status":1,"info":"ok","list":[]} becomes
                // {"status":1,"info":"ok","data":{"status":1,"info":"ok","list":[]}}.
                for (String key : new String[]{"status", "info", "code"}) {
                    if (all.has(key)) resp.add(key, all.get(key));
                }
                // data is the full body, so T reads its own fields from the same level as status.
                resp.add("data", all);
                return gson.fromJson(resp, type);
            } finally {
                // Closed in finally so the body is released even when parsing throws.
                body.close();
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return plain.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
