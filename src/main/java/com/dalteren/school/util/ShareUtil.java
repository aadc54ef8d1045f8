/*
 * Opens a share panel offering WeChat, WeChat Moments, QQ and QZone, with one of three payloads: a
 * fixed web link, a caller-supplied link, or a bitmap. Each public entry point first checks, on
 * API 23 and above, that external storage write permission is granted. If it is not, the method
 * asks the hosting BaseActivity for it and returns, handing over a Runnable that calls the same
 * method with the same arguments so the check repeats. Once permission is held, it builds the
 * media, attaches a listener that reacts only to errors, and calls open().
 */
package com.dalteren.school.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;

import basic.common.base.BaseActivity;
import basic.common.util.UiUtil;

import com.tencent.tauth.Tencent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.dalteren.school.R;
import com.dalteren.school.app.App;

public class ShareUtil {

    /**
     * Shares a fixed link with a fixed title, a blank description and the launcher icon as
     * thumbnail. The context must be a BaseActivity whenever the permission is missing, because it
     * is cast for the request.
     */
    public static void share(final Activity context) {
        // Runtime permissions exist only from API 23 (M), so older devices skip straight to
        // building the share.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PackageManager.PERMISSION_GRANTED != context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ((BaseActivity) context).requestPermission(1, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        new Runnable() {
                            @Override
                            public void run() {
                                // Re-entering rather than sharing directly repeats the permission
                                // check before anything is built.
                                share(context);
                            }
                        },
                        null);
                // Nothing is shared now; sharing happens only if the Runnable is later run.
                return;
            }
        }
        UMWeb web = new UMWeb("http://www.share.example");
        web.setTitle("优屹云课堂");
        web.setDescription("    ");//描述
        web.setThumb(new UMImage(App.getApp(), R.mipmap.ic_launcher));

        // open() shows the panel limited to the four listed platforms; the chosen platform then
        // reports back through the listener below.
        new ShareAction(context)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .withMedia(web).
                setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        // Only failures are surfaced, as a toast of the exception message; start,
                        // success and cancel are ignored.
                        UiUtil.toast(throwable.getMessage());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                }).open();

    }

    public static void shareUrl(final Activity context, final String url, final String title, final String desc) {

        // Passing a null logo makes the thumbnail fall back to the launcher icon.
        ShareUtil.shareUrl(context, url, title, desc, null);
    }

    public static void shareUrl(final Activity context, final String url, final String title, final String desc, final String logo){
        // Set on every call, including the re-entry after the permission request, before the
        // permission check runs.
        Tencent.setIsPermissionGranted(true);//允许qq分享sdcard存储权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PackageManager.PERMISSION_GRANTED != context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ((BaseActivity) context).requestPermission(1, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        new Runnable() {
                            @Override
                            public void run() {
                                shareUrl(context, url, title, desc, logo);
                            }
                        },
                        null);
                return;
            }
        }
        UMWeb web = new UMWeb(url);
        // A null title or description is simply not set, leaving that field unset on the UMWeb.
        if (title != null) {
            web.setTitle(title);
        }
        if (desc != null) {
            web.setDescription(desc);
        }
        // A non-null logo is passed to UMImage as a string; null falls back to the launcher icon
        // resource.
        if (logo != null) {
            web.setThumb(new UMImage(App.getApp(), logo));
        } else {
            web.setThumb(new UMImage(App.getApp(), R.mipmap.ic_launcher));
        }

        new ShareAction(context)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .withMedia(web).
                setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        UiUtil.toast(throwable.getMessage());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                }).open();
    }

    /**
     * 分享图片
     * @param context
     */
    public static void shareImage(final Activity context,final Bitmap bitmap){
        // A null bitmap returns at once, before any permission request, so nothing is asked for or
        // shown.
        if (bitmap == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PackageManager.PERMISSION_GRANTED != context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ((BaseActivity) context).requestPermission(1, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        new Runnable() {
                            @Override
                            public void run() {
                                shareImage(context, bitmap);
                            }
                        },
                        null);
                return;
            }
        }
        // The same UMImage is set as its own thumbnail, so the preview is the shared bitmap
        // itself.
        UMImage thumb =  new UMImage(context, bitmap);
        thumb.setThumb(thumb);
        new ShareAction(context)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .withMedia(thumb).
              setCallback(new UMShareListener() {
                  @Override
                  public void onStart(SHARE_MEDIA share_media) {

                  }

                  @Override
                  public void onResult(SHARE_MEDIA share_media) {

                  }

                  @Override
                  public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                      UiUtil.toast(throwable.getMessage());
                  }

                  @Override
                  public void onCancel(SHARE_MEDIA share_media) {

                  }
              }).open();
    }
}
