/*
 * Receives the outcome that Resource.dispatchWithEvent picks by status.
 */
package com.drarotra.core.vo;

/**
 * 资源回调
 */
public interface ResourceCallback<T> {
    void onSuccess(T resp);

    void onError(T e, String message);
}
