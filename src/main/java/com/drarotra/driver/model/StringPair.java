/*
 * Holds two strings set once in the constructor and read back by getFirst and getSecond; there are
 * no setters.
 */
package com.drarotra.driver.model;

/**
 * String对的结构
 * <p/>
 */
public class StringPair {
    private String first, second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public String getSecond() {
        return second;
    }

    public String getFirst() {
        return first;
    }
}
