/*
 * Runs the app's login, session expiry and version update flows against the test server. Login
 * goes through the real LoginActivity fields and the server's record of the last code sent to each
 * phone. The session test shows that restarting the server alone ends a saved login. The update
 * test edits the server's version object and follows the UpdateAppActivity that starts.
 * nextStarted pops the next started intent and keeps it in lastStarted, so a test can launch that
 * same intent.
 */
package com.dalteren.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dalteren.school.model.manager.UserModel;
import com.dalteren.school.ui.activity.CourseDetailActivity;
import com.dalteren.school.ui.activity.LoginActivity;
import com.dalteren.school.ui.activity.MainActivity;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import update.UpdateAppActivity;

public class UserFlowTest extends AppTestBase {

    @Test
    public void loginWithSentCodeKeepsUserAndWrongCodeIsRefused() {
        LoginActivity login = start(LoginActivity.class, null);
        // An empty phone number is refused with a toast before any code is requested.
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.et_phone)).setText("13900000009");
        login.findViewById(R.id.tv_send_code).performClick();
        waitFor("code", () -> server.lastCode("13900000009") != null);
        ((EditText) login.findViewById(R.id.et_code)).setText("000000".equals(server.lastCode("13900000009")) ? "111111" : "000000");
        login.findViewById(R.id.btn_login).performClick();
        waitFor("refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserModel.isLogin());

        // A separate LoginActivity logs in with a known test phone. Success finishes it and stores
        // user id 1.
        LoginActivity second = login("13800000001");
        waitFor("login", second::isFinishing);
        assertTrue(UserModel.isLogin());
        assertEquals("1", UserModel.getUserId());
    }

    @Test
    public void staleTokenAfterServerRestartEndsSessionAndOpensLogin() {
        waitFor("login", login("13800000001")::isFinishing);
        server.stop();
        startServer();
        // The first request the detail screen makes with the old session must log the user out and
        // open LoginActivity.
        start(CourseDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class).putExtra("id", 1));
        waitFor("logout", () -> !UserModel.isLogin());
        waitFor("login screen", () -> LoginActivity.class.getName().equals(nextStarted()));
    }

    @Test
    public void newerVersionOpensUpdateDialogForcedWhenAsked() {
        JsonObject version = server.getData().getAsJsonObject("version");
        MainActivity main = start(MainActivity.class, null);
        // With the server's version unchanged, checkVersion(true) reports that the app is current.
        // Raising versionCode to 48 with force 1 and then calling checkVersion(false) starts
        // UpdateAppActivity instead.
        main.checkVersion(true);
        waitFor("latest toast", () -> "当前版本已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        version.addProperty("versionCode", 48);
        version.addProperty("force", 1);
        main.checkVersion(false);
        waitFor("update dialog", () -> UpdateAppActivity.class.getName().equals(nextStarted()));
        UpdateAppActivity update = Robolectric.buildActivity(UpdateAppActivity.class, lastStarted).setup().get();
        List<String> texts = texts(update.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("版本升级") && texts.contains("1. 优化课程播放\n2. 修复已知问题"));
        // A forced update shows no skip button and ignores back, so the screen stays open.
        assertFalse(texts.contains("暂不更新"));
        update.onBackPressed();
        assertFalse(update.isFinishing());

        TextView button = findText(update.getWindow().getDecorView(), "立即更新");
        button.performClick();
        // The download must write download/new.apk under the external cache dir and change the
        // button text when it completes.
        waitFor("apk", () -> "下载完成".equals(button.getText().toString()));
        assertTrue(new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "download/new.apk").length() > 0);
    }

    private Intent lastStarted;

    /**
     * Gives the class name of the next started activity, or null when none is queued, and keeps
     * its intent for the build call that follows.
     */
    private String nextStarted() {
        lastStarted = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return lastStarted == null ? null : lastStarted.getComponent().getClassName();
    }
}
