/*
 * Plain holder for one home page news item; each field has one getter and one setter that store or
 * return it unchanged.
 */
package com.drarotra.driver.mode;

/**
 * One news article of the home page list. It goes to the article screen as a Serializable extra.
 */
public class HomeNewsMode extends Mode {

    /**
     * Article id; a primitive int, so it reads 0 until set.
     */
    private int id;
    private String title;
    private String author;
    private String time;
    /**
     * Picture address for the article, held as text exactly as set.
     */
    private String imgur;
    /**
     * Summary text, stored unchanged; no length limit is applied.
     */
    private String intro;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getTime() {
        return time;
    }

    public String getImgur() {
        return imgur;
    }

    public String getIntro() {
        return intro;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setImgur(String imgur) {
        this.imgur = imgur;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }
}
