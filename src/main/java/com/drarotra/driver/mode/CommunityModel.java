/*
 * A plain holder with a getter and a setter per field. The list fields keep whatever list is set,
 * not a copy.
 */
package com.drarotra.driver.mode;

import java.util.List;

/**
 * One post of the community feed with its pictures, likes and comments. isown holds the delete
 * label, or "" for posts of others.
 */
public class CommunityModel extends Mode {

    /**
     * content_id is an int here, while CommunityTalkMode keeps its content_id as a string.
     */
    private int content_id;
    private String nick_name;
    private String addtime;
    private String avatar_src;
    private String word;
    /**
     * count and iszan are integers, and nothing here ties count to the length of any list.
     */
    private int count;
    private int iszan;
    private String isown;
    /**
     * image and pic_original are separate lists, and nothing here keeps them the same length. Code
     * that pairs them by index must check both sizes.
     */
    private List<String> image;
    private List<String> pic_original;
    /**
     * havetalk is stored apart from talklist, so the flag and the list can disagree; read the list
     * with a null check.
     */
    private boolean havetalk;
    private List<CommunityTalkMode> talklist;

    public int getContent_id() {
        return content_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getAvatar_src() {
        return avatar_src;
    }

    public String getWord() {
        return word;
    }

    public int getCount() {
        return count;
    }

    public int getIszan() {
        return iszan;
    }

    public String getIsown() {
        return isown;
    }

    public List<String> getImage() {
        return image;
    }

    public List<String> getPic_original() {
        return pic_original;
    }

    public boolean isHavetalk() {
        return havetalk;
    }

    /**
     * Returns the stored list itself, so changes to it change this post.
     */
    public List<CommunityTalkMode> getTalklist() {
        return talklist;
    }

    public void setContent_id(int content_id) {
        this.content_id = content_id;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setAvatar_src(String avatar_src) {
        this.avatar_src = avatar_src;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setIszan(int iszan) {
        this.iszan = iszan;
    }

    public void setIsown(String isown) {
        this.isown = isown;
    }

    public void setImage(List<String> image) {
        this.image = image;
    }

    public void setPic_original(List<String> pic_original) {
        this.pic_original = pic_original;
    }

    public void setHavetalk(boolean havetalk) {
        this.havetalk = havetalk;
    }

    public void setTalklist(List<CommunityTalkMode> talklist) {
        this.talklist = talklist;
    }
}
