/*
 * Holds a new order reply under a status code and a message. Its DataBean carries an order id plus
 * payment fields for two kinds of payment: one group of partner, prepay, package, nonce, timestamp
 * and sign values, and a single orderString marked for Alipay. Every field is a String and nothing
 * is checked, so which group is filled depends on the reply.
 */
package com.belsania.wd.model;

import java.io.Serializable;

/**
 * A new order (api/v1/appOrder) with what the chosen payment needs.
 */
public class OrderModel implements Serializable {

    private int code;
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean implements Serializable {

        /**
         * The order's own id, which sits beside both payment groups.
         */
        private String orderId;
        private String partnerid;
        private String prepayid;
        /**
         * Named packageValue rather than package, because package is a reserved word in Java and
         * cannot be used as a field name.
         */
        private String packageValue;
        private String noncestr;
        /**
         * Held as a String, so it is passed on as text and needs parsing before any numeric use.
         */
        private String timestamp;
        private String sign;
        private String orderString;//支付宝

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public void setPackageValue(String packageValue) {
            this.packageValue = packageValue;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getOrderString() {
            return orderString;
        }

        public void setOrderString(String orderString) {
            this.orderString = orderString;
        }
    }
}
