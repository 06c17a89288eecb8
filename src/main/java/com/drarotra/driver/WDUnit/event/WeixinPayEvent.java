/*
 * Empty class whose instances carry no data beyond their type.
 */
package com.drarotra.driver.WDUnit.event;

public class WeixinPayEvent {
}
