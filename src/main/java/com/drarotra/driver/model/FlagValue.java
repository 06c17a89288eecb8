/*
 * Wraps one boolean fixed at construction and exposed only through isFlag.
 */
package com.drarotra.driver.model;

/**
 * 携带不可变标识的数据模型
 * <p/>
 */
public class FlagValue {
    private boolean flag;

    public FlagValue(boolean isTrue) {
        this.flag = isTrue;
    }

    public boolean isFlag() {
        return flag;
    }
}
