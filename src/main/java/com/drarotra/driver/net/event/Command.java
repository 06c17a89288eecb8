/*
 * Carries the numeric code NettyClient posts through EventBus for a received frame type.
 */
package com.drarotra.driver.net.event;

public class Command {
    public int code;

    public Command(int code) {
        this.code = code;
    }

}
