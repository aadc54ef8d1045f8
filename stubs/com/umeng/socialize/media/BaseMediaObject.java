package com.umeng.socialize.media;

/** Stand-in for the Umeng share SDK's common base of shared media, written for this app. */
public abstract class BaseMediaObject {
    protected UMImage thumb;

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
