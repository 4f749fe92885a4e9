/*
 * Holds a response whose data has four sections: Money, Time, Jifen and Coupon. Each section is a
 * small bean of String fields. Every value in the sections is a String, so arithmetic or
 * comparison needs parsing first, with null and non-numeric text handled by the caller. data and
 * each section stay null until set, so reading a value such as getData().getMoney().getYue() needs
 * a null check at each step.
 */
package com.belsania.wd.model;

import java.io.Serializable;

/**
 * Usage statistics (api/v1/statistics).
 */
public class StatisInformationModel implements Serializable {

    /**
     * Starts at 0 until set.
     */
    private int code;
    private Data data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class Data implements Serializable {

        /**
         * Each section is set on its own and may be null even when data is not.
         */
        private Money money;
        private Time time;
        private Jifen jifen;
        private Coupon coupon;

        public Money getMoney() {
            return money;
        }

        public void setMoney(Money money) {
            this.money = money;
        }

        public Time getTime() {
            return time;
        }

        public void setTime(Time time) {
            this.time = time;
        }

        public Jifen getJifen() {
            return jifen;
        }

        public void setJifen(Jifen jifen) {
            this.jifen = jifen;
        }

        public Coupon getCoupon() {
            return coupon;
        }

        public void setCoupon(Coupon coupon) {
            this.coupon = coupon;
        }

        /**
         * Holds four String values. Nothing relates them, so any total or balance is never
         * computed here.
         */
        public static class Money implements Serializable {

            private String cj;//充值
            private String zs;//赠送
            private String xf;//消费
            private String yue;//余额

            public String getCj() {
                return cj;
            }

            public void setCj(String cj) {
                this.cj = cj;
            }

            public String getZs() {
                return zs;
            }

            public void setZs(String zs) {
                this.zs = zs;
            }

            public String getXf() {
                return xf;
            }

            public void setXf(String xf) {
                this.xf = xf;
            }

            public String getYue() {
                return yue;
            }

            public void setYue(String yue) {
                this.yue = yue;
            }
        }

        /**
         * The field time inside the class Time, itself reached through the field time, gives the
         * chain getData().getTime().getTime() for the inner String.
         */
        public static class Time implements Serializable {

            private String day;
            private String time;

            public String getDay() {
                return day;
            }

            public void setDay(String day) {
                this.day = day;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }

        /**
         * The class and one of its own fields share the name jifen, so
         * getData().getJifen().getJifen() returns the inner String, not the section.
         */
        public static class Jifen implements Serializable {

            private String zjf;//总积分
            private String dh;//兑换
            private String jifen;

            public String getZjf() {
                return zjf;
            }

            public void setZjf(String zjf) {
                this.zjf = zjf;
            }

            public String getDh() {
                return dh;
            }

            public void setDh(String dh) {
                this.dh = dh;
            }

            public String getJifen() {
                return jifen;
            }

            public void setJifen(String jifen) {
                this.jifen = jifen;
            }
        }

        /**
         * Pairs ls, sy and dq each with a matching Price string. The six setters are independent,
         * so nothing keeps a count and its price in step.
         */
        public static class Coupon implements Serializable {

            /**
             * Each value is a String, so "" and null are both possible and must be handled before
             * parsing.
             */
            private String ls;//领取
            private String lsPrice;
            private String sy;//使用
            private String syPrice;
            private String dq;//到期
            private String dqPrice;

            public String getLs() {
                return ls;
            }

            public void setLs(String ls) {
                this.ls = ls;
            }

            public String getLsPrice() {
                return lsPrice;
            }

            public void setLsPrice(String lsPrice) {
                this.lsPrice = lsPrice;
            }

            public String getSy() {
                return sy;
            }

            public void setSy(String sy) {
                this.sy = sy;
            }

            public String getSyPrice() {
                return syPrice;
            }

            public void setSyPrice(String syPrice) {
                this.syPrice = syPrice;
            }

            public String getDq() {
                return dq;
            }

            public void setDq(String dq) {
                this.dq = dq;
            }

            public String getDqPrice() {
                return dqPrice;
            }

            public void setDqPrice(String dqPrice) {
                this.dqPrice = dqPrice;
            }
        }
    }
}
