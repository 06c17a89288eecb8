/*
 * Turns the result of a Retrofit call into either a success carrying the body's data or an error
 * carrying a message, an optional code and optional data. create(Response) checks the HTTP status
 * first, then whether a body exists, then the body's own status and code. create(Throwable) covers
 * failures that produced no response. An auth failure also opens the login screen before the error
 * is returned.
 */
package com.drarotra.core.http;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.drarotra.core.http.ex.HandleException;

import retrofit2.HttpException;
import retrofit2.Response;

public class ApiResponse<T> {

    /**
     * Only the exception message is kept here, so the error's code stays -1 and its data stays
     * null.
     */
    public static <T> ApiResponse<T> create(Throwable error) {
        String message = error.getMessage();
        return new ApiErrorResponse<>(message);
    }

    public static <T> ApiResponse<T> create(Response<HttpResponse<T>> response) {
        if (response.isSuccessful()) {
            HttpResponse<T> body = response.body();
            if (body != null) {
                // The body's status decides success first, and the code is checked only after
                // that, so a successful status wins even when the code is nonzero.
                if (body.isSuccess())
                    return new ApiSuccessResponse<>(body.getData());
                else if(body.isAuthFail()) {
                    // FLAG_ACTIVITY_CLEAR_TOP brings an existing login screen forward and clears
                    // the activities above it, instead of stacking a new one.
                    ARouter.getInstance().build("/user/login").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation();
                    return new ApiErrorResponse<>(body.getCode(),body.getData(), body.getInfo());
                } else {
                    return new ApiErrorResponse<>(body.getCode(),body.getData(), body.getInfo());
                }
            } else {
                // A 2xx reply whose body converted to null becomes an error that carries the HTTP
                // reason phrase.
                return new ApiErrorResponse<>(response.message());
            }
        } else {
            // Non-2xx responses are wrapped in an HttpException so that HandleException can turn
            // them into a message.
            HttpException exception = new HttpException(response);
            return new ApiErrorResponse<>(HandleException.handle(exception).getMessage());
        }
    }

    public static class ApiSuccessResponse<T> extends ApiResponse<T> {

        private T data;

        public ApiSuccessResponse(T data) {
            this.data = data;
        }

        public T getData() {
            return data;
        }
    }

    public static class ApiErrorResponse<T> extends ApiResponse<T> {
        private String message;

        /**
         * The value -1 is kept only by errors built from a message alone.
         */
        private int code = -1;

        private T data;

        public ApiErrorResponse(int code, T data, String message) {
            this.message = message;
            this.code = code;
            this.data = data;
        }

        public ApiErrorResponse(String message) {
            this.message = message;
        }

        public int getCode() {
            return code;
        }

        public T getData() {
            return data;
        }

        public String getMessage() {
            return message;
        }
    }
}
