package com.dalteren.school.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalteren.school.adapter.CourseMenuAdapter;

/**
 * A lesson: free is 1 for a free lesson; status "0" recorded, "1" live not started, "2" live,
 * "3" live ended with replay.
 */
public class CourseMenuChildBean implements MultiItemEntity {
    private int vid;
    private int index;
    private String bar;
    private int free;
    private String status;
    private long startTime;

    public int getVid() {
        return vid;
    }

    public int getIndex() {
        return index;
    }

    public String getBar() {
        return bar;
    }

    public int getFree() {
        return free;
    }

    public String getStatus() {
        return status;
    }

    public long getStartTime() {
        return startTime;
    }

    @Override
    public int getItemType() {
        return CourseMenuAdapter.TYPE_CHILD;
    }
}
