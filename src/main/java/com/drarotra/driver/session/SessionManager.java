/*
 * Keeps login state in a SharedPreferences file named PREFS_NAME alongside the in-memory
 * UserSession singleton. All members are static and share one Context, so setContext must run
 * before getTid, loadUser or uploadAvatar, each of which reads that context. loadUser restores
 * stored user fields, and uploadAvatar sends a new avatar and, on success, writes its URL to both
 * the preferences and UserSession.
 */
package com.drarotra.driver.session;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.drarotra.driver.http.DriverApiClient;
import com.drarotra.driver.mode.People;
import com.drarotra.driver.utils.HttpUtil;

import app.module.base.util.UserSession;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionManager {
    public static final String PREFS_NAME = "com.drarotra.driver.l.a";
    private static Context context;

    public static String getTid() {
        // An empty string means no tid has been stored.
        SharedPreferences shared = context.getSharedPreferences(PREFS_NAME, 0);
        String tid = shared.getString("tid", "");
        return tid;
    }

    public static void setContext(Context ctx) {
        context = ctx;
    }

    /**
     * 判断登陆用户是否登陆
     *
     * @return isLogin
     */
    public static boolean isLoggedIn() {
        // Checks only the in-memory session id, not the stored preferences.
        return !TextUtils.isEmpty(UserSession.getInstance().getSessionId());
    }

    /**
     * 加载已登陆用户数据
     */
    public static void loadUser() {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, 0);

        String session_id = sp.getString("session_id", "");
        String head_image = sp.getString("avatar_src", "");
        String userName = sp.getString("user_name", "");
        String nickName = sp.getString("nick_name", "");
        // usertype defaults to 100 when nothing is stored.
        int userType = sp.getInt("usertype", 100);
        String tid = sp.getString("tid", "");
        String merchant_id = sp.getString("s", "");

        People people = new People();
        people.setSession_id(session_id);
        people.setIconUrl(head_image);
        people.setUser_name(userName);
        people.setOther_name(nickName);
        people.setUsertype(userType);
        people.setTid(tid);


        // A missing session id is treated as logged out, and the whole preferences file is wiped
        // rather than keeping partial user data.
        if (session_id.equals("")) {
            sp.edit().clear().apply();

        } else {
            saveUser(people);
        }
    }

    public static void saveUser(People people) {
    }

    public static void syncSession() {
        DriverApiClient.clearToken();
    }

    /**
     * Sends a multipart request with the session id as a text field and the file under avatar_src,
     * and returns true only when the upload is accepted.
     */
    public static boolean uploadAvatar(File files) {//上传文件到服务器
        Map<String, String> params = new HashMap();
        params.put("session_id", UserSession.getInstance().getSessionId());
        Map<String, File> files_p = new HashMap();
        files_p.put("avatar_src", files);
        String names = files.length() + "~~~~" + files.getName();

        try {
            String body = HttpUtil.upload("http://api.example/driverApi/driver/modify-user-info", params, files_p);
            try {
                JSONObject json = new JSONObject(body);
                JSONObject response = json.optJSONObject("data");
                // A missing data object gives code -1, so success requires data.code == 0 and a
                // top-level status of 1.
                int code = response != null ? response.optInt("code") : -1;
                if (code == 0 && json.optInt("status") == 1) {
                    String fileUrl = json.optString("head_image");
                    SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, 0);
                    // commit writes to disk synchronously, so the new URL is stored before true is
                    // returned.
                    sp.edit().putString("avatar_src", fileUrl).commit();
                    UserSession.getInstance().setAvatar(fileUrl);
                    return true;
                } else {
                    if (json.optInt("status") == 2) {
                        // The toast is posted to the main looper so it can be shown even when this
                        // method runs on a background thread.
                        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, "文件过大！", Toast.LENGTH_SHORT).show());
                        String result = json.optInt("status") + "~~~~~";
                        return false;
                    }
                    return false;
                }

            } catch (JSONException e) {
                return false;
            }
        } catch (IOException e) {
            return false;
        }
    }
}
