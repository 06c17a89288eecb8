/*
 * A plain holder with a getter and a setter per field and no logic.
 */
package com.drarotra.driver.mode;

/**
 * One comment or reply under a community post; level 0 is a comment, other levels reply to
 * to_nick_name.
 */
public class CommunityTalkMode extends Mode {

    private String nick_name;
    private String addtime;
    /**
     * Ids are strings here, including content_id, which CommunityModel keeps as an int. Compare
     * them as text, or convert them first.
     */
    private String comment_id;
    private String content;
    private String content_id;
    /**
     * is_owner_comment and level are the only integer fields.
     */
    private int is_owner_comment;
    private int level;
    /**
     * root is stored as given; nothing here links it to another comment.
     */
    private String root;
    /**
     * to_user_id, to_nick_name and to_comment_id are set independently; nothing here requires them
     * to be set together.
     */
    private String to_user_id;
    private String user_id;
    private String to_nick_name;
    private String to_comment_id;
    /**
     * addtime and time are two separate text fields, and neither is parsed here.
     */
    private String time;

    public String getNick_name() {
        return nick_name;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getComment_id() {
        return comment_id;
    }

    public String getContent() {
        return content;
    }

    public String getContent_id() {
        return content_id;
    }

    public int getIs_owner_comment() {
        return is_owner_comment;
    }

    public int getLevel() {
        return level;
    }

    public String getRoot() {
        return root;
    }

    public String getTo_user_id() {
        return to_user_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getTo_nick_name() {
        return to_nick_name;
    }

    public String getTo_comment_id() {
        return to_comment_id;
    }

    public String getTime() {
        return time;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public void setIs_owner_comment(int is_owner_comment) {
        this.is_owner_comment = is_owner_comment;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setRoot(String root) {
        this.root = root;
    }

    public void setTo_user_id(String to_user_id) {
        this.to_user_id = to_user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setTo_nick_name(String to_nick_name) {
        this.to_nick_name = to_nick_name;
    }

    public void setTo_comment_id(String to_comment_id) {
        this.to_comment_id = to_comment_id;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
