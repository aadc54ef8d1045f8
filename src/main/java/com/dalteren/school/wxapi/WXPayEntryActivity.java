/*
 * Receives WeChat SDK responses through the Umeng callback base class and, for payment responses,
 * rebroadcasts the result code inside the app and closes itself.
 */
package com.dalteren.school.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 支付信息回调
 */
public class WXPayEntryActivity extends WXCallbackActivity  {

    /**
     * Action of the local broadcast; receivers must register with LocalBroadcastManager on this
     * exact string to get the payment result.
     */
    public static final String PAY_OVER = "com.mcykj.xiaofang.wxapi.success";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResp(BaseResp resp) {
        // The base class handles every response first; only payment-type responses then add the
        // broadcast, whose errCode extra carries the response's result code, and finish the
        // activity.
        super.onResp(resp);
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Intent intent = new Intent(PAY_OVER);
            intent.putExtra("errCode", resp.errCode);
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent); // 发送通知
            finish();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        Log.e("payactivity", "resume");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("payactivity", "destroy");
    }
}
