/*
 * An object with no fields, usable where a model instance is required but no data is carried.
 */
package com.drarotra.driver.model;

/**
 * 空白的Model，不携带数据
 * <p/>
 */
public class EmptyModel {

    public EmptyModel() {
    }

}
