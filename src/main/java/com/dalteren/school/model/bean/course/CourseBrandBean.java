package com.dalteren.school.model.bean.course;

public class CourseBrandBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
