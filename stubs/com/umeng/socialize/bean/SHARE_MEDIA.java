// Stand-in for the Umeng share SDK's SHARE_MEDIA, written for this app: the platforms it offers.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("微信", "微信"), WEIXIN_CIRCLE("微信朋友圈", "微信"), QQ("QQ", "QQ"), QZONE("QQ空间", "QQ");

    /** Name shown in the share panel. */
    public final String label;
    /** Client app the platform shares through. */
    public final String client;

    SHARE_MEDIA(String label, String client) {
        this.label = label;
        this.client = client;
    }
}
