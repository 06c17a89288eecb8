/*
 * Data holder for a recharge reply: status and info, a PostBean with use, pay type and session
 * strings, a string payload in str, a numeric log id and a code/message DataBean. All members are
 * plain getters and setters, so nothing here checks or converts a value.
 */
package com.drarotra.wallet.domain.response;

public class RechargeAliResponse {

    private int status;
    private String info;
    private PostBean post;
    private String str;
    /**
     * Kept as an int, so an id above Integer.MAX_VALUE cannot be held here.
     */
    private int log_id;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }

    public PostBean getPost() {
        return post;
    }

    public String getStr() {
        return str;
    }

    public int getLog_id() {
        return log_id;
    }

    public DataBean getData() {
        return data;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setPost(PostBean post) {
        this.post = post;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public void setLog_id(int log_id) {
        this.log_id = log_id;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class PostBean {

        /**
         * All three fields are strings, including the pay type, while DepositActivity passes an
         * int pay type when it asks for a recharge.
         */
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

    /**
     * Same code/message shape as the DataBean nested in the other response classes, but a separate
     * type, so instances can't be assigned across them.
     */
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
}
