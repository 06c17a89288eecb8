package com.drarotra.driver.net.protocol;

import com.google.gson.annotations.SerializedName;

/**
 * Heartbeat payload. Gson reads the private field reflectively, so no getter is needed.
 */
public class PingBean {
    public PingBean(String clientName) {
        this.clientName = clientName;
    }

    // serialized under the key the server receives
    @SerializedName("a")
    private String clientName;

}
