/*
 * Plain data holder for the result of a code login, with a getter and setter per field and no
 * checks or logic. LoginResultCallback.onSuccess reads the true name, session id, nick name,
 * avatar, user id, user type and tid from it and copies each into UserSession. The phone number
 * stored there as mobile and username comes from the callback, not from this object.
 */
package com.drarotra.user.domain.response;

public class LoginResponse {

    /**
     * Int fields that are never set stay at 0 and String fields stay null.
     */
    private int status;
    private String info;
    /**
     * Copied into UserSession as the session id after a successful login.
     */
    private String session_id;
    private String nick_name;
    /**
     * Copied unchanged into UserSession through setTid.
     */
    private int tid;
    private int user_type;
    private String true_name;
    /**
     * LoginResultCallback stores this in UserSession and also passes it to
     * AliAccountBinder.bindAccount as a decimal string.
     */
    private int user_id;
    private String avatar_src;

    public String getAvatar_src() {
        return avatar_src;
    }

    public String getInfo() {
        return info;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getSession_id() {
        return session_id;
    }

    public int getStatus() {
        return status;
    }

    public int getTid() {
        return tid;
    }

    public String getTrue_name() {
        return true_name;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getUser_type() {
        return user_type;
    }

    public void setAvatar_src(String avatar_src) {
        this.avatar_src = avatar_src;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }
}
