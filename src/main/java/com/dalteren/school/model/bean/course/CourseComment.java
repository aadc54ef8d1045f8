package com.dalteren.school.model.bean.course;

public class CourseComment {
    private String avatar;
    private String nickName;
    private String comment;
    private float score;
    private long createTime;

    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public String getComment() {
        return comment;
    }

    public float getScore() {
        return score;
    }

    public long getCreateTime() {
        return createTime;
    }
}
