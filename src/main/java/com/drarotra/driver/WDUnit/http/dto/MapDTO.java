/*
 * A key and value string pair set once in the constructor. There are no setters, so a pair cannot
 * change after it is created.
 */
package com.drarotra.driver.WDUnit.http.dto;

public class MapDTO {

    private String key;
    private String value;

    public MapDTO(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
