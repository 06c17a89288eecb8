/*
 * Pairs a path string with a url string; both stay null until set, and neither is checked.
 */
package com.drarotra.merchant.domain.bean;

public class ImageBean {
    private String path;
    private String url;

    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
}
