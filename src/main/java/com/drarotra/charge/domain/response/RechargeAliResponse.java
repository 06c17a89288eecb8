/*
 * Response to a recharge request: int status and log_id, info and str Strings, a DataBean with
 * code and message, and a PostBean holding for_use, paytype and session_id as Strings.
 */
package com.drarotra.charge.domain.response;

public class RechargeAliResponse {

    private DataBean data;
    private String info;
    /**
     * log_id and status are ints and default to 0 when never set, which a caller cannot tell apart
     * from a sent 0.
     */
    private int log_id;
    private int status;
    /**
     * str is an opaque String; this class neither parses nor checks it.
     */
    private String str;
    private PostBean post;

    public DataBean getData() {
        return data;
    }

    public String getInfo() {
        return info;
    }

    public int getLog_id() {
        return log_id;
    }

    public int getStatus() {
        return status;
    }

    public String getStr() {
        return str;
    }

    public PostBean getPost() {
        return post;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setLog_id(int log_id) {
        this.log_id = log_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public void setPost(PostBean post) {
        this.post = post;
    }

    public static class DataBean {

        private int code;
        private String message;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    /**
     * All three PostBean fields are Strings, including paytype, so a payment type is compared as
     * text, not as a number.
     */
    public static class PostBean {

        private String for_use;
        private String paytype;
        private String session_id;

        public String getFor_use() {
            return for_use;
        }

        public String getPaytype() {
            return paytype;
        }

        public String getSession_id() {
            return session_id;
        }

        public void setFor_use(String for_use) {
            this.for_use = for_use;
        }

        public void setPaytype(String paytype) {
            this.paytype = paytype;
        }

        public void setSession_id(String session_id) {
            this.session_id = session_id;
        }
    }
}
