/*
 * Wraps one phone string, set at construction, and has no getter or setter.
 */
package com.belsania.wd.bean;

public class PhoneBean {

    private String phone;

    public PhoneBean(String phone) {
        this.phone = phone;
    }
}
