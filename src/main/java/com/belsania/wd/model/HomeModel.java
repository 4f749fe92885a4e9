/*
 * Holds the home reply as nested beans: the outer object carries the status code, the message and
 * a DataBean, which holds a list of BannerBean entries and a single UserinfoBean. Each BannerBean
 * wraps only one String, so the banner list is a list of single-field objects rather than a list
 * of Strings. Every level implements Serializable, which lets the user part be passed on its own.
 */
package com.belsania.wd.model;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of api/v1/index: the home banner and the signed-in user.
 */
public class HomeModel implements Serializable {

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
         * May be null if it was never set, so a caller building a banner view should check it
         * before iterating.
         */
        private List<BannerBean> banner;
        private UserinfoBean userinfo;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public void setBanner(List<BannerBean> banner) {
            this.banner = banner;
        }

        public UserinfoBean getUserinfo() {
            return userinfo;
        }

        public void setUserinfo(UserinfoBean userinfo) {
            this.userinfo = userinfo;
        }

        public static class BannerBean implements Serializable {

            /**
             * Has the same name as the enclosing list field, so getBanner on the outer bean
             * returns the list, while on this bean it returns one String.
             */
            private String banner;

            public String getBanner() {
                return banner;
            }

            public void setBanner(String banner) {
                this.banner = banner;
            }
        }

        /**
         * Handed to other screens as the intent extra "userinfo", so it stays Serializable.
         */
        public static class UserinfoBean implements Serializable {

            private int id;
            private String phone;
            private String name;
            private String headimg;
            private String openid;
            /**
             * Stored as a plain int with no bounds, so any value outside those in the trailing
             * note is kept as it is.
             */
            private int type;//1 学员 2 教练 3 球馆 4/5 代理

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getHeadimg() {
                return headimg;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }

            public String getOpenid() {
                return openid;
            }

            public void setOpenid(String openid) {
                this.openid = openid;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
