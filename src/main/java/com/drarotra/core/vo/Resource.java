/*
 * Wraps a value with a Status and an optional message. setError and setSuccess change this same
 * instance and return it for chaining. handle or dispatchWithEvent then route by status to a
 * ResourceCallback, and can first post a StatusEvent on the default EventBus.
 */
package com.drarotra.core.vo;

import lib.modules.core.event.StatusEvent;

import org.greenrobot.eventbus.EventBus;

public class Resource<T> {

    public Status status;

    public T data;

    public String message;

    public Resource(Status status) {
        this.status = status;
    }

    /**
     * respCd is accepted but not stored. Status, data and message are all overwritten.
     */
    public Resource<T> setError(int respCd, T data, String message) {
        this.status = Status.ERROR;
        this.data = data;
        this.message = message;
        return this;
    }


    /**
     * message is left as it was, so a message set by an earlier setError is still there after
     * setSuccess.
     */
    public Resource<T> setSuccess(T data) {
        this.status = Status.SUCCESS;
        this.data = data;
        return this;
    }

    public void handle(ResourceCallback<T> callback) {
        dispatchWithEvent(callback, true);
    }

    /**
     * LOADING calls neither callback method; only SUCCESS and ERROR reach the callback. A null
     * status throws when switched on.
     */
    public void dispatchWithEvent(ResourceCallback<T> callback, boolean isEvent) {
        switch (this.status) {
            case LOADING:
                if (isEvent) {
                    EventBus.getDefault().post(new StatusEvent(Status.LOADING));
                }
                break;
            case SUCCESS:
                if (isEvent) {
                    EventBus.getDefault().post(new StatusEvent(Status.SUCCESS));
                }
                callback.onSuccess(this.data);
                break;
            case ERROR:
                if (isEvent) {
                    EventBus.getDefault().post(new StatusEvent(Status.ERROR));
                }
                callback.onError(this.data, this.message);
                break;
        }
    }
}
