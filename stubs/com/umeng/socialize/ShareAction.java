// Stand-in for the Umeng share SDK's ShareAction, written for this app: a plain panel; no WeChat or QQ client is installed here.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA[] platforms = {};
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        this.platforms = platforms;
        return this;
    }

    /** No platform can take the media here. */
    public ShareAction withMedia(BaseMediaObject media) {
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /** Shows the platforms; picking one fails because its client app is missing. */
    public void open() {
        String[] names = new String[platforms.length];
        for (int i = 0; i < names.length; i++) names[i] = platforms[i].label;
        new AlertDialog.Builder(activity).setItems(names, (d, which) -> {
            SHARE_MEDIA p = platforms[which];
            listener.onStart(p);
            listener.onError(p, new Throwable("未安装" + p.client + "客户端"));
        }).show();
    }
}
