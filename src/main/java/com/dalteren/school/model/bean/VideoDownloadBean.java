package com.dalteren.school.model.bean;

/**
 * Download state of a lesson's video in the local database: status 0 downloading, 1 finished.
 */
public class VideoDownloadBean {
    private int vid;
    private int status;

    public VideoDownloadBean() {
    }

    public VideoDownloadBean(int vid, int status) {
        this.vid = vid;
        this.status = status;
    }

    public int getVid() {
        return vid;
    }

    public int getStatus() {
        return status;
    }
}
