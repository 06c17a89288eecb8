/*
 * Builds POST requests against the api endpoint and runs them, turning the response text into a
 * JSONObject. buildRequest flattens the numbered key/value entries of params into a JSON array
 * that is sent as a multipart field, with images if any are given. executeWithCache sends the
 * request and stores the raw response under the request hash; on any failure it returns the stored
 * response for that hash if one exists. The post helpers chain these two steps.
 */
package com.drarotra.driver.http;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import com.drarotra.driver.base.util.HttpRequest;
import com.drarotra.driver.base.util.StringUtils;
import org.apache.http.entity.mime.MultipartEntity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient {

    private static HttpCacheDao cache;

    public static HttpRequest.Request buildRequest(String api, JSONObject params, List<Bitmap> bitmaps) throws UnsupportedEncodingException {
        final String uriApi = "http://app-host.example/api/" + (StringUtils.isEmpty(api) ? "" : api);
        // Records whether the caller passed params at all; the value is handed to the request
        // through setHasParams.
        Boolean is = true;
        if (params == null) {
            params = new JSONObject();
            is = false;
        }
        if (bitmaps == null) {
            bitmaps = new ArrayList<Bitmap>();
        }

        // 依次读取 key1/value1、key2/value2……，遇到空的key为止
        JSONArray jsa = new JSONArray();
        String string = "";
        // max grows in step with i, so i < max always holds and only the break ends the loop.
        // Example: params {key1:a, value1:1, key2:b} yield [a, "1", b, ""] and reading stops at
        // the absent key3. If key2 is absent, key3 and every later pair are dropped.
        for (int i = 1, max = 2; i < max; i++, max++) {
            string = params.optString("key" + i);
            if (StringUtils.isEmpty(string)) break;
            jsa.put(params.optString("key" + i)).put(params.optString("value" + i));
        }
        MultipartEntity multipartEntity = null;
        if (bitmaps.size() > 0) {
            multipartEntity = HttpRequest.buildEntityWithImages("intput", jsa, "base64", bitmaps);
        } else {
            multipartEntity = HttpRequest.buildEntity("intput", jsa);
        }
        HttpRequest.Request re = new HttpRequest.Request(uriApi, null, multipartEntity);

        re.setHasParams(is);
        return re;
    }

    public static JSONObject execute(HttpRequest.Request request, boolean cacheEnable) throws IOException, JSONException {
        return executeWithCache(request, cacheEnable, false);
    }

    public static JSONObject executeWithCache(HttpRequest.Request request, boolean cacheEnable, boolean isOutput)
            throws IOException, JSONException {
        String out = "", requestHash = null;
        try {
            requestHash = request.getHash();
            out = "URL: " + request.getUrl();
            String response = HttpRequest.execute(request);
            out += ", Result: " + request.getUrl();
            JSONObject json = new JSONObject(response);
            // The write needs caching to be requested, a hash, and a cache object. It happens only
            // after the body has parsed as JSON, so a malformed response is not stored.
            if (cacheEnable && requestHash != null && cache != null) cache.saveCache(requestHash, response);
            return json;
        } catch (Exception e) {
            if (isOutput) {
                out += ", Error: " + e.toString();
            }
            // 请求失败时回退到缓存的结果
            if (cacheEnable && requestHash != null && cache != null) {
                HttpCacheDao.CacheEntry cacheEntry = cache.getCache(requestHash);
                if (cacheEntry != null) {
                    return new JSONObject(cacheEntry.getContent());
                }
            }
            throw e;
        }
    }

    public static JSONObject postWithImages(String api, JSONObject params, List<Bitmap> bitmaps) throws IOException, JSONException {
        return execute(buildRequest(api, params, bitmaps), false);
    }

    public static JSONObject post(String api, JSONObject params, boolean cacheEnable) throws IOException, JSONException {
        return postWithOptions(api, params, cacheEnable, false);
    }

    public static JSONObject postWithOptions(String api, JSONObject params,
                                             boolean cacheEnable, boolean isOutput) throws IOException, JSONException {
        return executeWithCache(buildRequest(api, params, null), cacheEnable, isOutput);
    }

}
