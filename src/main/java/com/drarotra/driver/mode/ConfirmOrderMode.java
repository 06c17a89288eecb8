/*
 * Describes the reply to creating an order as a tree of plain holders. The top level carries a
 * status number, an info string, a DataBean with a code and message, and a ListBean with the order
 * contents. ListBean joins one AddressBean, a whole-number total and a list of ProMsgBean entries,
 * and each ProMsgBean holds its own list of ResBean line items. No member does more than store and
 * return a field, so every rule about values, such as which status means success or how totals
 * relate, lives in the code that fills and reads these objects.
 */
package com.drarotra.driver.mode;

import java.io.Serializable;
import java.util.List;

/**
 * 创建订单返回实体
 */
public class ConfirmOrderMode {

    /**
     * Holds a second code and message alongside the top-level status and info; callers that need a
     * result must pick which pair to read, since nothing here links them.
     */
    private DataBean data;
    private String info;
    /**
     * Stays null until setList is called, so for a reply without order contents getList returns
     * null and a chained getAddress or getPro_msg call would throw.
     */
    private ListBean list;
    /**
     * Primitive int, so an unset status reads as 0 rather than null; code that treats 0 specially
     * cannot tell a missing value from a real 0.
     */
    private int status;

    public DataBean getData() {
        return data;
    }

    public String getInfo() {
        return info;
    }

    public ListBean getList() {
        return list;
    }

    public int getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Nested static, so it can be created without a ConfirmOrderMode instance and holds no link
     * back to the outer object.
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

    /**
     * Groups the address, the total and the list of entries; the three fields are independent and
     * nothing checks that all_sum matches the entries in pro_msg.
     */
    public static class ListBean {

        private AddressBean address;
        /**
         * Whole-number total, unlike the double sum fields in ProMsgBean and ResBean, so any
         * fractional part cannot be held here.
         */
        private int all_sum;
        /**
         * Null until set; an empty list and a null list are different states, and callers
         * iterating it must handle both.
         */
        private List<ProMsgBean> pro_msg;

        public AddressBean getAddress() {
            return address;
        }

        public int getAll_sum() {
            return all_sum;
        }

        /**
         * Returns the stored list reference itself, so changes the caller makes to the list are
         * seen by this object too.
         */
        public List<ProMsgBean> getPro_msg() {
            return pro_msg;
        }

        public void setAddress(AddressBean address) {
            this.address = address;
        }

        public void setAll_sum(int all_sum) {
            this.all_sum = all_sum;
        }

        public void setPro_msg(List<ProMsgBean> pro_msg) {
            this.pro_msg = pro_msg;
        }

        /**
         * Every field, including id, user_id and is_default, is a String, so checks must compare
         * text; for example an id check needs equals rather than ==, and is_default needs a string
         * comparison against whatever flag text the data uses.
         */
        public static class AddressBean  {

            private String add_time;
            private String address;
            private String addressee;
            private String id;
            private String is_default;
            private String phone;
            private String region;
            private String user_id;

            public String getAdd_time() {
                return add_time;
            }

            public String getAddress() {
                return address;
            }

            public String getAddressee() {
                return addressee;
            }

            public String getId() {
                return id;
            }

            public String getIs_default() {
                return is_default;
            }

            public String getPhone() {
                return phone;
            }

            public String getRegion() {
                return region;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setAddressee(String addressee) {
                this.addressee = addressee;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIs_default(String is_default) {
                this.is_default = is_default;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setRegion(String region) {
                this.region = region;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }
        }

        /**
         * One entry of the pro_msg list; it repeats the addressee and address data for each entry
         * and carries the entry's status numbers, store identity, total and its own ResBean list.
         */
        public static class ProMsgBean {

            private String address;
            private String addressee;
            private String addressee_phone;
            private String distribution_type;
            private int is_comment;
            private String message;
            /**
             * Stored as int here but as String in ResBean.order_id, so matching an entry to its
             * line items needs a conversion such as String.valueOf(order_id) before equals.
             */
            private int order_id;
            private String order_no;
            private String order_no_group;
            private int order_status;
            private String order_status_msg;
            /**
             * order_status and refund_status are separate ints that each read 0 when unset, so the
             * two must be checked independently.
             */
            private int refund_status;
            /**
             * Nested line items for this entry; null until setRes is called.
             */
            private List<ResBean> res;
            private int store_id;
            private String store_name;
            /**
             * Double, so amounts like 0.1 + 0.2 add up to 0.30000000000000004; round or format
             * before display or comparison.
             */
            private double sum;

            public String getAddress() {
                return address;
            }

            public String getAddressee() {
                return addressee;
            }

            public String getAddressee_phone() {
                return addressee_phone;
            }

            public String getDistribution_type() {
                return distribution_type;
            }

            public int getIs_comment() {
                return is_comment;
            }

            public String getMessage() {
                return message;
            }

            public int getOrder_id() {
                return order_id;
            }

            public String getOrder_no() {
                return order_no;
            }

            public String getOrder_no_group() {
                return order_no_group;
            }

            public int getOrder_status() {
                return order_status;
            }

            public String getOrder_status_msg() {
                return order_status_msg;
            }

            public int getRefund_status() {
                return refund_status;
            }

            public List<ResBean> getRes() {
                return res;
            }

            public int getStore_id() {
                return store_id;
            }

            public String getStore_name() {
                return store_name;
            }

            public double getSum() {
                return sum;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setAddressee(String addressee) {
                this.addressee = addressee;
            }

            public void setAddressee_phone(String addressee_phone) {
                this.addressee_phone = addressee_phone;
            }

            public void setDistribution_type(String distribution_type) {
                this.distribution_type = distribution_type;
            }

            public void setIs_comment(int is_comment) {
                this.is_comment = is_comment;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public void setOrder_id(int order_id) {
                this.order_id = order_id;
            }

            public void setOrder_no(String order_no) {
                this.order_no = order_no;
            }

            public void setOrder_no_group(String order_no_group) {
                this.order_no_group = order_no_group;
            }

            public void setOrder_status(int order_status) {
                this.order_status = order_status;
            }

            public void setOrder_status_msg(String order_status_msg) {
                this.order_status_msg = order_status_msg;
            }

            public void setRefund_status(int refund_status) {
                this.refund_status = refund_status;
            }

            public void setRes(List<ResBean> res) {
                this.res = res;
            }

            public void setStore_id(int store_id) {
                this.store_id = store_id;
            }

            public void setStore_name(String store_name) {
                this.store_name = store_name;
            }

            public void setSum(double sum) {
                this.sum = sum;
            }

            /**
             * The only class in this file that implements Serializable, so a ResBean can go
             * through Java serialization on its own, while writing its enclosing ProMsgBean or
             * ConfirmOrderMode would throw NotSerializableException; being static, it carries no
             * hidden reference to an outer instance.
             */
            public static class ResBean implements Serializable {

                private String color;
                private int is_comment;
                private int is_support_refund;
                /**
                 * Quantity kept as a String while price and sum are doubles, so arithmetic on it
                 * needs parsing first, e.g. Integer.parseInt(num), which throws on null or
                 * non-numeric text.
                 */
                private String num;
                private String order_id;
                private int order_status;
                private double price;
                private int pro_id;
                private String pro_no;
                private String pro_pic;
                private int refund_status;
                private String sale_type;
                /**
                 * Stored as given; nothing here derives it from price and num.
                 */
                private double sum;
                private String title;

                public String getColor() {
                    return color;
                }

                public int getIs_comment() {
                    return is_comment;
                }

                public int getIs_support_refund() {
                    return is_support_refund;
                }

                public String getNum() {
                    return num;
                }

                public String getOrder_id() {
                    return order_id;
                }

                public int getOrder_status() {
                    return order_status;
                }

                public double getPrice() {
                    return price;
                }

                public int getPro_id() {
                    return pro_id;
                }

                public String getPro_no() {
                    return pro_no;
                }

                public String getPro_pic() {
                    return pro_pic;
                }

                public int getRefund_status() {
                    return refund_status;
                }

                public String getSale_type() {
                    return sale_type;
                }

                public double getSum() {
                    return sum;
                }

                public String getTitle() {
                    return title;
                }

                public void setColor(String color) {
                    this.color = color;
                }

                public void setIs_comment(int is_comment) {
                    this.is_comment = is_comment;
                }

                public void setIs_support_refund(int is_support_refund) {
                    this.is_support_refund = is_support_refund;
                }

                public void setNum(String num) {
                    this.num = num;
                }

                public void setOrder_id(String order_id) {
                    this.order_id = order_id;
                }

                public void setOrder_status(int order_status) {
                    this.order_status = order_status;
                }

                public void setPrice(double price) {
                    this.price = price;
                }

                public void setPro_id(int pro_id) {
                    this.pro_id = pro_id;
                }

                public void setPro_no(String pro_no) {
                    this.pro_no = pro_no;
                }

                public void setPro_pic(String pro_pic) {
                    this.pro_pic = pro_pic;
                }

                public void setRefund_status(int refund_status) {
                    this.refund_status = refund_status;
                }

                public void setSale_type(String sale_type) {
                    this.sale_type = sale_type;
                }

                public void setSum(double sum) {
                    this.sum = sum;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }
        }
    }
}
