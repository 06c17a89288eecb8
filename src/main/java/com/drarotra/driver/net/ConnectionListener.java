package com.drarotra.driver.net;

/**
 * Callbacks run on the Netty event loop thread, so implementations should not block.
 */
public interface ConnectionListener {

    /**
     *
     * @param status
     * @status: 0:netty连接失败 1：netty连接成功
     */
    public void onConnectStatusChanged(int status);

    /**
     * Receives the raw inbound object; the implementation is responsible for releasing it.
     */
    public void onMessageReceived(Object message);

}
