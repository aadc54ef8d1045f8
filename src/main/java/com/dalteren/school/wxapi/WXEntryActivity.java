/*
 * Receives WeChat SDK callbacks, delegating all handling to the Umeng WXCallbackActivity base
 * class.
 */
package com.dalteren.school.wxapi;

import android.os.Bundle;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 微信登录回到
 */
public class WXEntryActivity extends WXCallbackActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
