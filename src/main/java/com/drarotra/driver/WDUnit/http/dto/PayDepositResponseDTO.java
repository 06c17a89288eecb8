/*
 * Has the same three fields as JoinResponseDTO: an order number, an aliPayStr string and a
 * WeiXinPayDTO. Any of them may be null.
 */
package com.drarotra.driver.WDUnit.http.dto;

public class PayDepositResponseDTO extends CodeDTO {

    private String order_no;
    private String aliPayStr;
    private WeiXinPayDTO weixinStr;

    public String getOrder_no() {
        return order_no;
    }

    public String getAliPayStr() {
        return aliPayStr;
    }

    public WeiXinPayDTO getWeixinStr() {
        return weixinStr;
    }
}
