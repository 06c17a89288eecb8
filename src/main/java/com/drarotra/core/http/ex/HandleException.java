/*
 * Wraps an HTTP error's status code, such as 404, in a plain message.
 */
package com.drarotra.core.http.ex;

import retrofit2.HttpException;

public class HandleException {

    public static Exception handle(HttpException e) {
        return new Exception("网络错误(" + e.code() + ")");
    }
}
