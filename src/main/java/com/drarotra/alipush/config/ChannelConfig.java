/*
 * Constructed from one int argument; the class keeps no fields.
 */
package com.drarotra.alipush.config;

public class ChannelConfig {

    public ChannelConfig(int i) {
    }
}
