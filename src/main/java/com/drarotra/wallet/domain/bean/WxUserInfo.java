/*
 * Holds one openid string, which is null until setOpenid runs.
 */
package com.drarotra.wallet.domain.bean;

public class WxUserInfo {
    private String openid;

    public String getOpenid() { return openid; }
    public void setOpenid(String openid) { this.openid = openid; }
}
