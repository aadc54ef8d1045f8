package com.dalteren.school.model.bean.live;

public class LiveBean {
    private int id;
    private String name;
    private String courseAddress;
    private String status;
    private long time;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCourseAddress() {
        return courseAddress;
    }

    public String getStatus() {
        return status;
    }

    public long getTime() {
        return time;
    }
}
