package com.dalteren.school.model.bean;

import java.util.List;

public class PageBean<T> {
    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
