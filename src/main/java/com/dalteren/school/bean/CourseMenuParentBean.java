package com.dalteren.school.bean;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalteren.school.adapter.CourseMenuAdapter;

import java.util.List;

/**
 * A chapter of the catalog; its lessons show under it while it is expanded.
 */
public class CourseMenuParentBean implements MultiItemEntity, IExpandable<CourseMenuChildBean> {
    private String chapter;
    private List<CourseMenuChildBean> bars;
    private transient boolean expanded;

    public String getChapter() {
        return chapter;
    }

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public List<CourseMenuChildBean> getSubItems() {
        return bars;
    }

    @Override
    public int getItemType() {
        return CourseMenuAdapter.TYPE_PARENT;
    }
}
