/*
 * Holds the commission response: a result code, a message and a list of records. Each record has a
 * head image, a name, a start and end time, a creation time and an amount.
 */
package com.belsania.wd.model;

import java.io.Serializable;
import java.util.List;

/**
 * Commission records (api/v2/commission/order).
 */
public class CommissonListModel implements Serializable {

    /**
     * Result code of the response. Nothing in this class checks it.
     */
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

        /**
         * Every record field is a String kept as received. Nothing here parses the times or the
         * amount, so callers that compute or sort must parse them first.
         */
        private String headimg;
        private String name;
        private String startTime;
        private String endTime;
        private String createtime;
        /**
         * Text, not a number. An empty or malformed value stays exactly as it came.
         */
        private String amount;

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
