/*
 * Holds a phone and code pair, fixed at construction, with no accessors.
 */
package com.belsania.wd.bean;

public class RegisterBean {

    private String phone;
    private String code;

    public RegisterBean(String phone, String code) {
        this.phone = phone;
        this.code = code;
    }

}
