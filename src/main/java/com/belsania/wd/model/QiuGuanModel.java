/*
 * Holds the dealer's store list under a status code and a message, and each DataBean gives an int
 * id, a raw title, a translated title and a commission name. Because both titles are kept, a
 * caller can fall back to the raw title when the translated one is null.
 */
package com.belsania.wd.model;

import java.io.Serializable;
import java.util.List;

/**
 * The dealer's stores (api/v2/commission/store).
 */
public class QiuGuanModel implements Serializable {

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
         * Defaults to 0 when unset.
         */
        private int id;
        /**
         * The title and titleTransName fields are independent, so setting one never changes the
         * other.
         */
        private String title;
        private String titleTransName;
        private String commissionName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitleTransName() {
            return titleTransName;
        }

        public void setTitleTransName(String titleTransName) {
            this.titleTransName = titleTransName;
        }

        public String getCommissionName() {
            return commissionName;
        }

        public void setCommissionName(String commissionName) {
            this.commissionName = commissionName;
        }
    }
}
