/*
 * Models an order-list reply: a status and info string, a Data block with its own code and
 * message, and a list of OrderInfo rows. Each row bundles a shop name, an order summary with its
 * tracking events and the product title and pictures. All classes only hold values through getters
 * and setters. Compared with OrderDetailResponse, rows carry no address, unit price, logistics
 * fee, payment type or buyer message, and tracking events sit inside Order as a list.
 */
package com.drarotra.merchant.domain.response;

import java.util.List;

public class OrderListResponse{

    /**
     * Data carries its own code and message besides the outer status and info; nothing here ties
     * the two pairs together, so a caller has to choose which one to test.
     */
    private Data data;
    private String info;
    /**
     * Rows of the list; null when never set, so iterating it needs a null check.
     */
    private List<OrderInfo> list;
    private int status;

    public Data getData() {
        return data;
    }

    public String getInfo() {
        return info;
    }

    public List<OrderInfo> getList() {
        return list;
    }

    public int getStatus() {
        return status;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setList(List<OrderInfo> list) {
        this.list = list;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class Data {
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
     * One list row; its nested classes are separate types from the detail reply's classes of the
     * same names, so values cannot be passed between them without copying.
     */
    public static class OrderInfo {
        private Business business;
        private Order order;
        private Product product;

        public Business getBusiness() {
            return business;
        }

        public Order getOrder() {
            return order;
        }

        public Product getProduct() {
            return product;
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
         * List rows keep only the shop name.
         */
        public static class Business {
            private String shop_name;

            public String getShop_name() {
                return shop_name;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }
        }

        /**
         * Summary of one order for a list row; num and total_price are the only quantities, so no
         * unit price or fee can be shown from it.
         */
        public static class Order {
            private String color_name;
            private String created_at;
            private String distribution_type;
            /**
             * Tracking events for the order; nothing here orders them or guarantees the list is
             * non-null.
             */
            private List<Express> express;
            private int num;
            private String order_no;
            private String payed_at;
            /**
             * Stage code with the same meaning as the detail reply's Order.status; the detail
             * screen handles values 1 to 5.
             */
            private int status;
            private double total_price;

            public String getColor_name() {
                return color_name;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getDistribution_type() {
                return distribution_type;
            }

            public List<Express> getExpress() {
                return express;
            }

            public int getNum() {
                return num;
            }

            public String getOrder_no() {
                return order_no;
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

            public void setColor_name(String color_name) {
                this.color_name = color_name;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public void setDistribution_type(String distribution_type) {
                this.distribution_type = distribution_type;
            }

            public void setExpress(List<Express> express) {
                this.express = express;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public void setOrder_no(String order_no) {
                this.order_no = order_no;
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
        }

        /**
         * One tracking event: station text, a time kept as a string and a remark; no parsing or
         * sorting happens here.
         */
        public static class Express {
            private String accept_station;
            private String accept_time;
            private String remark;

            public String getAccept_station() {
                return accept_station;
            }

            public String getAccept_time() {
                return accept_time;
            }

            public String getRemark() {
                return remark;
            }

            public void setAccept_station(String accept_station) {
                this.accept_station = accept_station;
            }

            public void setAccept_time(String accept_time) {
                this.accept_time = accept_time;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }

        /**
         * Same shape as the detail reply's Product, but a distinct type.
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
             * One picture with a path and a url, stored as given.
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
