/*
 * Exercises the WeChat pay entry screen and the share button on the course detail screen. The pay
 * test listens on LocalBroadcastManager for WXPayEntryActivity.PAY_OVER and records each errCode.
 * It then gives the activity a login answer and a pay answer built the way the WeChat SDK delivers
 * one. The share test goes through the storage permission request before the share panel opens.
 */
package com.dalteren.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dalteren.school.ui.activity.CourseDetailActivity;
import com.dalteren.school.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class ShareAndPayTest extends AppTestBase {

    @Test
    public void payResponseIsBroadcastAndActivityFinishes() {
        List<Integer> codes = new ArrayList<>();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                codes.add(intent.getIntExtra("errCode", 0));
            }
        }, new IntentFilter(WXPayEntryActivity.PAY_OVER));
        // A SendAuth response is not a pay response, so it must leave the activity open and send
        // no broadcast; the final check on codes relies on that.
        WXPayEntryActivity login = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        login.onResp(new SendAuth.Resp());
        assertFalse(login.isFinishing());

        // WeChat starts the activity with its answer
        Context app = RuntimeEnvironment.getApplication();
        // errCode -2 is packed into a bundle with PayResp.toBundle and sent through MMessageActV2
        // to the app's own WXPayEntryActivity. The intent this starts is read back, given the
        // wx_token_key extra, and used to launch the activity.
        PayResp resp = new PayResp();
        resp.errCode = -2;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = app.getPackageName() + ".wxapi.WXPayEntryActivity";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.content = "weixin://sendresp";
        MMessageActV2.send(app, args);
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        WXPayEntryActivity pay = Robolectric.buildActivity(WXPayEntryActivity.class, sent).setup().get();
        idle();
        // Exactly one broadcast, carrying the pay errCode, must arrive, and the activity must then
        // finish.
        assertEquals(List.of(-2), codes);
        assertTrue(pay.isFinishing());
    }

    @Test
    public void shareAsksStoragePermissionThenOpensPanel() {
        CourseDetailActivity detail = start(CourseDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class).putExtra("id", 1));
        // Clicking share first asks for WRITE_EXTERNAL_STORAGE, and a denied result with request
        // code 1 must show no dialog.
        detail.findViewById(R.id.share).performClick();
        String[] asked = shadowOf(detail).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[0]);
        detail.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // The grant is recorded on the application before the granted result is delivered, so a
        // permission check made while handling that result sees it granted. The panel then lists
        // four targets, and the first one, with no WeChat client installed, ends in a toast.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        detail.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(panel.isShowing());
        assertEquals(4, panel.getListView().getAdapter().getCount());
        shadowOf(panel).clickOnItem(0);
        assertEquals("未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }
}
