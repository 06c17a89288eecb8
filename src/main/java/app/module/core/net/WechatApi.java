package app.module.core.net;

import com.drarotra.core.http.ServerRedirect;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** WeChat OAuth: auth code -> access token + openid -> user info JSON. */
public class WechatApi {
    /** The app id the tree registers with WXAPIFactory; the tree names no app secret. */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ServerRedirect()).build();

    /** Returns the sns/userinfo body, or "" when any step fails. */
    public static String fetchUserInfo(String code) {
        try {
            String token = get(HttpUrl.parse("https://api.weixin.qq.com/sns/oauth2/access_token").newBuilder()
                    .addQueryParameter("appid", APP_ID).addQueryParameter("code", code)
                    .addQueryParameter("grant_type", "authorization_code").build());
            JsonObject t = JsonParser.parseString(token).getAsJsonObject();
            if (!t.has("access_token") || !t.has("openid")) return "";
            return get(HttpUrl.parse("https://api.weixin.qq.com/sns/userinfo").newBuilder()
                    .addQueryParameter("access_token", t.get("access_token").getAsString())
                    .addQueryParameter("openid", t.get("openid").getAsString()).build());
        } catch (Exception e) {
            return "";
        }
    }

    private static String get(HttpUrl url) throws java.io.IOException {
        try (Response r = client.newCall(new Request.Builder().url(url).build()).execute()) {
            return r.isSuccessful() && r.body() != null ? r.body().string() : "";
        }
    }
}
