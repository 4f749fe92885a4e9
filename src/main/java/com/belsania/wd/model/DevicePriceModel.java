/*
 * Carries a machine's price reply in two levels. The outer object holds the status code, the
 * message and one DataBean, and DataBean holds a numeric amount plus a list of ListBean packages.
 * Every level implements Serializable, so the whole tree serializes together, and no field is
 * checked or computed here.
 */
package com.belsania.wd.model;

import java.io.Serializable;
import java.util.List;

/**
 * A machine's price and its time packages (api/v1/devicePrice).
 */
public class DevicePriceModel implements Serializable {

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
         * Stored as a double, while each package's own amount below is a String, so comparing the
         * two needs one side converted first.
         */
        private double amount;
        private List<ListBean> list;

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {

            /**
             * All four package values are Strings, so any arithmetic on time, price or amount
             * needs parsing first, and a getter returns null for a value never set.
             */
            private String time;
            private String name;
            private String price;
            private String amount;

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }
        }
    }
}
