package com.dalteren.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import basic.common.base.BaseCallback;
import basic.common.base.BaseView;
import basic.common.model.BaseBean;

import com.dalteren.school.ui.activity.LoginActivity;
import com.dalteren.school.util.DialogUtil;
import com.dalteren.school.util.GlideRoundTransform;
import com.dalteren.school.util.ImageList;
import com.dalteren.school.util.ShapeUtil;
import com.dalteren.school.util.TextTools;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CommonTest {

    @Test
    public void askDialogSwitchesItsPanels() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Dialog dialog = DialogUtil.showAnswerAskDialog(activity);
        View category = dialog.findViewById(R.id.ll_answer_ask_category), square = dialog.findViewById(R.id.ll_answer_ask_square);
        View coin = dialog.findViewById(R.id.ll_answer_ask_coin), cash = dialog.findViewById(R.id.ll_answer_ask_cash);
        assertEquals(5, ((RecyclerView) dialog.findViewById(R.id.rv_answer_ask_category)).getAdapter().getItemCount());
        ((RadioButton) dialog.findViewById(R.id.rb_answer_ask_square)).setChecked(true);
        assertEquals(View.GONE, category.getVisibility());
        assertEquals(View.VISIBLE, square.getVisibility());
        ((RadioButton) dialog.findViewById(R.id.rb_answer_ask_cash)).setChecked(true);
        assertEquals(View.GONE, coin.getVisibility());
        assertEquals(View.VISIBLE, cash.getVisibility());
        ((RadioButton) dialog.findViewById(R.id.rb_answer_ask_category)).setChecked(true);
        assertEquals(View.VISIBLE, category.getVisibility());
        assertEquals(View.GONE, square.getVisibility());
    }

    @Test
    public void callbackToastsEachKindOfFailure() {
        List<String> done = new ArrayList<>();
        BaseView view = new BaseView() {
            public void showLoading() {
            }

            public void dismissLoading() {
                done.add("dismiss");
            }

            public void composite(Disposable disposable) {
            }
        };
        callback(view, done).onNext(new Gson().fromJson("{\"code\":500,\"msg\":\"课程不存在\"}", BaseBean.class));
        assertEquals("课程不存在", ShadowToast.getTextOfLatestToast());
        callback(view, done).onNext(new Gson().fromJson("{\"code\":500,\"msg\":\"\"}", BaseBean.class));
        assertEquals("请求失败，请重试！", ShadowToast.getTextOfLatestToast());
        callback(view, done).onError(new SocketTimeoutException());
        assertEquals("连接超时请重试", ShadowToast.getTextOfLatestToast());
        callback(view, done).onError(new IllegalStateException());
        assertEquals("服务器连接失败，请重试!", ShadowToast.getTextOfLatestToast());
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        callback(view, done).onError(new SocketTimeoutException());
        assertEquals("无网络", ShadowToast.getTextOfLatestToast());
        callback(view, done).onNext(new Gson().fromJson("{\"code\":200,\"data\":1}", BaseBean.class));
        assertEquals(List.of("dismiss", "dismiss", "dismiss", "dismiss", "dismiss", "success"), done);
    }

    @Test
    public void imageListKeepsPlaceholderLastAndCapsAtNine() {
        ImageList images = new ImageList();
        for (int i = 1; i <= 8; i++) images.add("p" + i);
        assertEquals(9, images.getImageList().size());
        assertEquals("", images.getImageList().get(8));
        images.add("p9");
        assertEquals(9, images.getImageList().size());
        assertEquals("p9", images.getImageList().get(8));
        assertEquals(9, images.getImageCount());
        images.remove(0);
        assertTrue(images.getImageList().contains(""));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void reusedRadiiAndRoundTransformsKeepTheirOwnSize() {
        Context app = RuntimeEnvironment.getApplication();
        float[] radii = {4, 0, 0, 4};
        for (int i = 0; i < 2; i++) {
            assertEquals(8, ShapeUtil.commonShape(app, radii, 1, -1, -1).getCornerRadii()[0], 0);
            assertEquals(8, ShapeUtil.commonColorShape(app, radii, 1, 0, 0).getCornerRadii()[6], 0);
        }
        assertNotEquals(new GlideRoundTransform(4), new GlideRoundTransform(5));
    }

    @Test
    public void clipContentAndMetaValueWithoutThemAreEmpty() {
        Context app = RuntimeEnvironment.getApplication();
        assertNull(TextTools.getApplicationMetaValue(app, "channel"));
        assertEquals("", TextTools.getClipContent(app));
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newRawUri("pic", Uri.parse("content://pics/1")));
        assertEquals("", TextTools.getClipContent(app));
    }

    private static BaseCallback<BaseBean> callback(BaseView view, List<String> done) {
        return new BaseCallback<BaseBean>(view) {
            @Override
            public void onSuccess(BaseBean data) {
                done.add("success");
            }
        };
    }
}
