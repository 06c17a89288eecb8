/*
 * A payment answer with only two payloads, aliPayStr and a WeiXinPayDTO, and no order number.
 * Either can be null.
 */
package com.drarotra.driver.WDUnit.http.dto;

public class PayCarLeaseResponseDTO extends CodeDTO {

    private String aliPayStr;
    private WeiXinPayDTO weixinStr;

    public String getAliPayStr() {
        return aliPayStr;
    }

    public WeiXinPayDTO getWeixinStr() {
        return weixinStr;
    }
}
