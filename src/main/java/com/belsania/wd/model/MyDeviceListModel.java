/*
 * Holds the dealer's machine list under a status code and a message, and each DataBean carries
 * only Strings: two QR code values, a name, a code, a creation time and a store title. Nothing is
 * parsed, so createtime stays text and must be parsed before any sorting by date.
 */
package com.belsania.wd.model;

import java.io.Serializable;
import java.util.List;

/**
 * The dealer's machines (api/v2/commission/device).
 */
public class MyDeviceListModel implements Serializable {

    private int code;
    private List<DataBean> data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean implements Serializable {

        private String qrcode;
        /**
         * A second QR value kept beside qrcode. The two are independent fields, and either may be
         * null.
         */
        private String qrcodeTwo;
        private String name;
        /**
         * This String code belongs to the entry and is separate from the int status code on the
         * outer class, though both are read through a method named getCode.
         */
        private String code;
        private String createtime;
        private String storeTitle;

        public String getQrcode() {
            return qrcode;
        }

        public void setQrcode(String qrcode) {
            this.qrcode = qrcode;
        }

        public String getQrcodeTwo() {
            return qrcodeTwo;
        }

        public void setQrcodeTwo(String qrcodeTwo) {
            this.qrcodeTwo = qrcodeTwo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getStoreTitle() {
            return storeTitle;
        }

        public void setStoreTitle(String storeTitle) {
            this.storeTitle = storeTitle;
        }
    }
}
