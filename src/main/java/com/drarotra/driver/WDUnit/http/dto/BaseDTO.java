/*
 * Serializable holder of a code and message with getters only; reflection-based mappers such as
 * Gson fill the private fields.
 */
package com.drarotra.driver.WDUnit.http.dto;

import java.io.Serializable;

public class BaseDTO implements Serializable {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
