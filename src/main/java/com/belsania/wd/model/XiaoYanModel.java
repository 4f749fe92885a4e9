/*
 * Holds a response whose data carries area and type settings plus two code strings. data stays
 * null until set, so a reader checks it before calling any DataBean getter. All values are stored
 * as given, with no validation.
 */
package com.belsania.wd.model;

import java.io.Serializable;

/**
 * A checked activation code (api/v2/activateDevice).
 */
public class XiaoYanModel implements Serializable {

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
         * areaType and txType are Strings, and either may be null.
         */
        private String areaType;
        private String txType;
        /**
         * type is an int, unlike the String fields beside it, and reads 0 when never set.
         */
        private int type;
        /**
         * qrcode and qrcodeTwo are set independently. Either may be null while the other holds a
         * value.
         */
        private String qrcode;
        private String qrcodeTwo;

        public String getAreaType() {
            return areaType;
        }

        public void setAreaType(String areaType) {
            this.areaType = areaType;
        }

        public String getTxType() {
            return txType;
        }

        public void setTxType(String txType) {
            this.txType = txType;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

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
    }
}
