package com.dalteren.school.model.bean;

public class UserInfo {
    private int id;
    private String token;
    private String phone;

    public int getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getPhone() {
        return phone;
    }
}
