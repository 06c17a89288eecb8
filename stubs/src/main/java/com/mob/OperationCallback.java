// Stand-in for MobTech ShareSDK / MobSDK (not served; sharing goes through outside servers): only the members this app calls.
package com.mob;

public abstract class OperationCallback<T> {
    public void onComplete(T data) {}
}
