/*
 * Holds an order-detail reply as a plain mutable tree. At the top are a status code and an info
 * string, plus a Detail that groups the delivery address, the seller's shop, the order line and
 * the product. Every class only stores values through getters and setters; nothing is validated,
 * defaulted or computed here. OrderDetailActivity.showDetail reads the tree: it falls back to
 * Business when Address is null, switches on Order.status, tests distribution_type for a substring
 * and loads only the first MainPic.
 */
package com.drarotra.merchant.domain.response;

import java.util.List;

public class OrderDetailResponse{
    /**
     * Payload carrying the four parts of the order; it stays null until setDetail is called, and
     * readers of this class do no null check on it.
     */
    private Detail detail;
    /**
     * Free-text message paired with status; nothing in this class interprets it.
     */
    private String info;
    /**
     * Reply-level code, separate from Order.status, which holds the order's stage; as an int it
     * reads 0 when never set.
     */
    private int status;

    public Detail getDetail() {
        return detail;
    }

    public String getInfo() {
        return info;
    }

    public int getStatus() {
        return status;
    }

    public void setDetail(Detail detail) {
        this.detail = detail;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Groups the parts of one order; any part may be null if never set, and the detail screen
     * handles a null address by showing the Business fields in its place.
     */
    public static class Detail {
        private Address address;
        private Business business;
        private Order order;
        private Product product;

        public Address getAddress() {
            return address;
        }

        public Business getBusiness() {
            return business;
        }

        public Order getOrder() {
            return order;
        }

        public Product getProduct() {
            return product;
        }

        public void setAddress(Address address) {
            this.address = address;
        }

        public void setBusiness(Business business) {
            this.business = business;
        }

        public void setOrder(Order order) {
            this.order = order;
        }

        public void setProduct(Product product) {
            this.product = product;
        }

        /**
         * Recipient address of the order; the detail screen shows region and address as they are,
         * and addressee and phone joined with no separator.
         */
        public static class Address {
            private String add_time;
            private String address;
            private String addressee;
            private int id;
            /**
             * is_default is an int flag, not a boolean; nothing here limits it to 0 or 1.
             */
            private int is_default;
            private String phone;
            private String region;
            private int user_id;

            public String getAdd_time() {
                return add_time;
            }

            public String getAddress() {
                return address;
            }

            public String getAddressee() {
                return addressee;
            }

            public int getId() {
                return id;
            }

            public int getIs_default() {
                return is_default;
            }

            public String getPhone() {
                return phone;
            }

            public String getRegion() {
                return region;
            }

            public int getUser_id() {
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

            public void setId(int id) {
                this.id = id;
            }

            public void setIs_default(int is_default) {
                this.is_default = is_default;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setRegion(String region) {
                this.region = region;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }
        }

        /**
         * Seller's shop contact data; showDetail uses it only when the order has no Address,
         * joining address with address_detail and true_name with mobile.
         */
        public static class Business {
            private String address;
            private String address_detail;
            private String mobile;
            private String shop_name;
            private String true_name;

            public String getAddress() {
                return address;
            }

            public String getAddress_detail() {
                return address_detail;
            }

            public String getMobile() {
                return mobile;
            }

            public String getShop_name() {
                return shop_name;
            }

            public String getTrue_name() {
                return true_name;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setAddress_detail(String address_detail) {
                this.address_detail = address_detail;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }

            public void setTrue_name(String true_name) {
                this.true_name = true_name;
            }
        }

        /**
         * Order line of the detail; showDetail formats unit_price, logistics_fee and total_price
         * through PriceFormatter and never recomputes total_price from num and unit_price.
         */
        public static class Order {
            private String buyer_msg;
            private String color_name;
            private String created_at;
            /**
             * Free text; showDetail shows the logistics fee only when this string contains a set
             * substring, so a null value here makes that check throw.
             */
            private String distribution_type;
            /**
             * Amounts are double, so a value such as 0.1 is held only approximately; display
             * always goes through PriceFormatter.
             */
            private double logistics_fee;
            private int num;
            private String order_no;
            /**
             * showDetail maps 1 to one payment label and every other value, including the default
             * 0, to the other.
             */
            private int pay_type;
            /**
             * Kept as text and shown verbatim; the detail screen displays it only for statuses 2
             * to 5.
             */
            private String payed_at;
            /**
             * Drives the detail screen: each of the values 1 to 5 selects a layout in showDetail,
             * only 2 enables the send-goods navigation, and any other value leaves the views as
             * they were.
             */
            private int status;
            private double total_price;
            private double unit_price;

            public String getBuyer_msg() {
                return buyer_msg;
            }

            public String getColor_name() {
                return color_name;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getDistribution_type() {
                return distribution_type;
            }

            public double getLogistics_fee() {
                return logistics_fee;
            }

            public int getNum() {
                return num;
            }

            public String getOrder_no() {
                return order_no;
            }

            public int getPay_type() {
                return pay_type;
            }

            public String getPayed_at() {
                return payed_at;
            }

            public int getStatus() {
                return status;
            }

            public double getTotal_price() {
                return total_price;
            }

            public double getUnit_price() {
                return unit_price;
            }

            public void setBuyer_msg(String buyer_msg) {
                this.buyer_msg = buyer_msg;
            }

            public void setColor_name(String color_name) {
                this.color_name = color_name;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public void setDistribution_type(String distribution_type) {
                this.distribution_type = distribution_type;
            }

            public void setLogistics_fee(double logistics_fee) {
                this.logistics_fee = logistics_fee;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public void setOrder_no(String order_no) {
                this.order_no = order_no;
            }

            public void setPay_type(int pay_type) {
                this.pay_type = pay_type;
            }

            public void setPayed_at(String payed_at) {
                this.payed_at = payed_at;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTotal_price(double total_price) {
                this.total_price = total_price;
            }

            public void setUnit_price(double unit_price) {
                this.unit_price = unit_price;
            }
        }

        /**
         * Only the title and pictures of the product; showDetail loads main_pic.get(0), so the
         * list needs at least one entry.
         */
        public static class Product {
            private List<MainPic> main_pic;
            private String title;

            public List<MainPic> getMain_pic() {
                return main_pic;
            }

            public String getTitle() {
                return title;
            }

            public void setMain_pic(List<MainPic> main_pic) {
                this.main_pic = main_pic;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * One picture with both a path and a url; the detail screen loads the url only.
             */
            public static class MainPic {
                private String path;
                private String url;

                public String getPath() {
                    return path;
                }

                public String getUrl() {
                    return url;
                }

                public void setPath(String path) {
                    this.path = path;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }
    }
}
