// Stand-in for the Umeng share SDK's common base of shared media, written for this app.
package com.umeng.socialize.media;

public abstract class BaseMediaObject {
    public void setThumb(UMImage thumb) {
    }
}
