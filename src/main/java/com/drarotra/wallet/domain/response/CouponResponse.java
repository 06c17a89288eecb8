/*
 * Holds a status, an info string, a nested code and message pair, and a list of CouponBean
 * entries. getList returns null when no list was set, which differs from an empty list, so a
 * reader must handle both cases before showing entries.
 */
package com.drarotra.wallet.domain.response;

import com.drarotra.wallet.domain.bean.CouponBean;
import java.util.List;

public class CouponResponse {
    private int status;
    private String info;
    private DataBean data;
    private List<CouponBean> list;

    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public String getInfo() { return info; }
    public void setInfo(String info) { this.info = info; }
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }
    public List<CouponBean> getList() { return list; }
    public void setList(List<CouponBean> list) { this.list = list; }

    public static class DataBean {
        private int code;
        private String message;

        public int getCode() { return code; }
        public void setCode(int code) { this.code = code; }
        public String getMessage() { return message; }
        public void setMessage(String message) { this.message = message; }
    }
}
