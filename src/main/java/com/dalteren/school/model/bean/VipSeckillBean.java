/*
 * Holds one mobile string, read and written through its plain getter and setter.
 */
package com.dalteren.school.model.bean;

public class VipSeckillBean {

    String mobile;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
