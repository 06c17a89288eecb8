/*
 * Keeps the user fields in memory in a single shared instance. init must be called first: until it
 * runs, context is null, so setters change only the fields and write nothing.
 */
package app.module.base.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.drarotra.driver.session.SessionManager;

import app.modules.core.data.CacheStore;

/**
 * The logged-in user. Every setter also writes the value to the SessionManager preferences, and
 * init reads them back, so a login outlives the process. The session id doubles as the "token"
 * in CacheStore; an empty one means logged out.
 */
public class UserSession {
    private static final UserSession instance = new UserSession();
    /**
     * Holds the application context so the session does not keep a reference to an activity.
     */
    private Context context;
    private String sessionId = "", trueName = "", mobile = "", username = "", nickName = "", avatar = "";
    private int userId, userType;

    public static UserSession getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        SharedPreferences sp = preferences();
        sessionId = sp.getString("session_id", "");
        trueName = sp.getString("true_name", "");
        mobile = sp.getString("mobile", "");
        username = sp.getString("user_name", "");
        nickName = sp.getString("nick_name", "");
        avatar = sp.getString("avatar_src", "");
        userId = sp.getInt("user_id", 0);
        // The defaults apply when nothing has been saved: user id 0, so getUserId returns "0", and
        // user type 100.
        userType = sp.getInt("usertype", 100);
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences(SessionManager.PREFS_NAME, 0);
    }

    private String save(String key, String value) {
        // A null value is stored and returned as "", so the string getters never return null.
        value = value == null ? "" : value;
        if (context != null) {
            // apply updates the preferences in memory at once and writes them to disk later.
            preferences().edit().putString(key, value).apply();
        }
        return value;
    }

    private int save(String key, int value) {
        if (context != null) {
            preferences().edit().putInt(key, value).apply();
        }
        return value;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getToken() {
        return sessionId;
    }

    public String getUserId() {
        return String.valueOf(userId);
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAvatarSrc() {
        return avatar;
    }

    public String getPhone() {
        return mobile;
    }

    public String getUserName() {
        return username;
    }

    public String getAccount() {
        return username;
    }

    public String getName() {
        return trueName;
    }

    public int getMemberLevel() {
        return userType;
    }

    public void setSessionId(String sessionId) {
        // Passing null clears the session to "". When a context exists, the same value goes to
        // CacheStore under "token" so that other readers of CacheStore get it too.
        this.sessionId = save("session_id", sessionId);
        if (context != null) {
            CacheStore.getInstance(context).put("token", this.sessionId);
        }
    }

    public void setTrueName(String trueName) {
        this.trueName = save("true_name", trueName);
    }

    public void setMobile(String mobile) {
        this.mobile = save("mobile", mobile);
    }

    public void setUsername(String username) {
        this.username = save("user_name", username);
    }

    public void setNickName(String nickName) {
        this.nickName = save("nick_name", nickName);
    }

    public void setAvatar(String avatar) {
        this.avatar = save("avatar_src", avatar);
    }

    public void setUserId(int userId) {
        this.userId = save("user_id", userId);
    }

    public void setUserType(int userType) {
        this.userType = save("usertype", userType);
    }

    public void setTid(int tid) {
        // The tid is stored as a string under "tid"; no field here holds it.
        save("tid", String.valueOf(tid));
    }
}
