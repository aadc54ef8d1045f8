package com.dalteren.school.model.bean.course;

public class CourseBean {
    private int id;
    private String name;
    private String teacher;
    private String teacherName;
    private String orgName;
    private String money;
    private String price;
    private String coursePrice;
    private String courseAddress;
    private String pic;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTeacher() {
        return teacher;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getMoney() {
        return money;
    }

    public String getPrice() {
        return price;
    }

    public String getCoursePrice() {
        return coursePrice;
    }

    public String getCourseAddress() {
        return courseAddress;
    }

    public String getPic() {
        return pic;
    }
}
