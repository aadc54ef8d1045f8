package com.umeng.socialize.media;

/** Stand-in for the Umeng share SDK's UMWeb, written for this app: a shared web page. */
public class UMWeb extends BaseMediaObject {
    private final String url;
    private String title;
    private String description;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
