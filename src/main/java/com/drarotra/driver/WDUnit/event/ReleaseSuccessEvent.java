package com.drarotra.driver.WDUnit.event;

/**
 * 发布消息成功的通知事件
 */

public class ReleaseSuccessEvent {
}
