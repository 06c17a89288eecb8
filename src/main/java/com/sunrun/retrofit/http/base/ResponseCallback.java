package com.sunrun.retrofit.http.base;

/**
 * Receives the mapped answer of a StationRequest on the main thread.
 */
public interface ResponseCallback<T> {
    void onSuccess(T data);
}
