package com.dalteren.school.model.bean.course;

public class PdfBean {
    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
