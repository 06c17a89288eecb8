/*
 * States a Resource can hold; each one selects one dispatch branch.
 */
package com.drarotra.core.vo;

public enum Status {
    SUCCESS,
    ERROR,
    LOADING
}
