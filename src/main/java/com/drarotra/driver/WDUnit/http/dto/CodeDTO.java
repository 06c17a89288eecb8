/*
 * Serializable holder of status, info and code with getters only; a reflective mapper such as Gson
 * fills the private fields directly.
 */
package com.drarotra.driver.WDUnit.http.dto;

import java.io.Serializable;

public class CodeDTO implements Serializable {

    private int status;
    private String info;
    private int code;

    public int getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }

    public int getCode() {
        return code;
    }
}
