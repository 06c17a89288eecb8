/*
 * Holds one shared int constant, equal to 1, which the data binding mapper uses as a binding id.
 */
package com.drarotra.kuaiyun;

public class AppConstants {
    public static final int ENABLED_FLAG = 1;
}
