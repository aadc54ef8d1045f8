package com.dalteren.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.dalteren.school.adapter.CourseMenuAdapter;
import com.dalteren.school.app.App;
import com.dalteren.school.model.bean.VideoDownloadBean;
import com.dalteren.school.ui.activity.CourseDetailActivity;
import com.dalteren.school.ui.common.PdfActivity;
import com.dalteren.school.ui.fragment.CourseDetailCommentFragment;
import com.google.gson.JsonArray;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class CourseDetailTest extends AppTestBase {
    private static final String VIDEO = "files/lesson.mp4";

    @Test
    public void detailShowsCourseAndMenuPlaysLessons() {
        CourseDetailActivity detail = open(3, 0);
        assertEquals("会计基础免费课", ((TextView) detail.findViewById(R.id.simpleTitle)).getText().toString());
        String intro = server.getData().getAsJsonArray("courses").get(2).getAsJsonObject().get("intro").getAsString();
        assertEquals(intro, shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data);
        RecyclerView menu = menu(detail);
        assertEquals(6, menu.getAdapter().getItemCount());
        row(menu, 0).performClick();
        assertEquals(4, menu.getAdapter().getItemCount());
        row(menu, 0).performClick();
        assertEquals(6, menu.getAdapter().getItemCount());

        row(menu, 2).performClick();
        JzvdStd player = player(detail);
        waitFor("lesson 302 plays", () -> player.jzDataSource != null && player.state == Jzvd.STATE_PREPARING);
        assertEquals(server.getUrl() + VIDEO, player.jzDataSource.getCurrentUrl());
        JZDataSource first = player.jzDataSource;
        player.onCompletion();
        assertEquals(4, ((CourseMenuAdapter) menu.getAdapter()).getPos());
        waitFor("next lesson plays", () -> player.jzDataSource != first && player.state == Jzvd.STATE_PREPARING);

        CourseDetailActivity paid = open(1, 0);
        row(menu(paid), 2).performClick();
        waitFor("refusal", () -> "请先购买该课程".equals(ShadowToast.getTextOfLatestToast()));

        // a collapsed chapter follows the lesson that ends: the next row is a chapter, nothing plays
        JsonArray chapters = server.getData().getAsJsonArray("courses").get(2).getAsJsonObject().getAsJsonArray("chapters");
        chapters.add(chapters.get(1).deepCopy());
        CourseDetailActivity longer = open(3, 0);
        RecyclerView rows = menu(longer);
        row(rows, 3).performClick();
        row(rows, 2).performClick();
        waitFor("lesson 302 set up", () -> player(longer).jzDataSource != null);
        player(longer).onCompletion();
        assertEquals(2, ((CourseMenuAdapter) rows.getAdapter()).getPos());
    }

    @Test
    public void lessonGivenByVidIsSelectedOnFirstBind() {
        CourseDetailActivity detail = open(3, 303);
        RecyclerView menu = menu(detail);
        row(menu, 4);
        waitFor("vid lesson loaded", () -> player(detail).jzDataSource != null);
        assertEquals(4, ((CourseMenuAdapter) menu.getAdapter()).getPos());
        assertEquals(Jzvd.STATE_NORMAL, player(detail).state);
    }

    @Test
    public void downloadShowsProgressOnItsRowAndEndsFinished() {
        CourseDetailActivity detail = open(3, 0);
        RecyclerView menu = menu(detail);
        row(menu, 1).findViewById(R.id.download).performClick();
        waitFor("download finished", () -> App.getLiteOrm().query(VideoDownloadBean.class).stream()
                .anyMatch(bean -> bean.getVid() == 301 && bean.getStatus() == 1));
        assertEquals(R.mipmap.download_ok, icon(menu, 1));
        assertEquals(200032, new File(detail.getFilesDir(), "video/301.mp4").length());

        // another lesson still downloading gets its own percentage
        CourseMenuAdapter adapter = (CourseMenuAdapter) menu.getAdapter();
        App.getLiteOrm().save(new VideoDownloadBean(302, 0));
        adapter.getDownload();
        adapter.notifyDataSetChanged();
        row(menu, 2);
        adapter.setProgress(server.getUrl() + VIDEO + "?vid=302", 0.375f);
        idle();
        View shown = menu.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("37%", ((TextView) shown.findViewById(R.id.tvProgress)).getText().toString());
        assertEquals(R.mipmap.downloading, icon(menu, 2));

        assertEquals(R.mipmap.download_ok, icon(menu(open(3, 0)), 1));

        // a file missing on the server: a toast, and the row keeps no downloading state
        server.getData().getAsJsonArray("courses").get(2).getAsJsonObject().getAsJsonArray("chapters").get(1)
                .getAsJsonObject().getAsJsonArray("bars").get(1).getAsJsonObject().addProperty("video", "missing.mp4");
        row(menu, 5).findViewById(R.id.download).performClick();
        waitFor("failure toast", () -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.mipmap.download, icon(menu, 5));
        assertTrue(App.getLiteOrm().query(VideoDownloadBean.class).stream().noneMatch(bean -> bean.getVid() == 304));
    }

    @Test
    public void commentsPageAndShowEmptyView() {
        RecyclerView comments = comments(open(1, 0));
        waitFor("first page", () -> comments.getAdapter().getItemCount() == 20);
        comments.scrollToPosition(19);
        waitFor("second page", () -> comments.getAdapter().getItemCount() == 25);

        CourseDetailActivity free = open(3, 0);
        RecyclerView none = comments(free);
        waitFor("empty view", () -> findText(none, "暂无评论") != null);
        CourseDetailCommentFragment fragment = (CourseDetailCommentFragment) free.getSupportFragmentManager().getFragments().get(1);
        server.stop();
        fragment.onRefresh();
        waitFor("network error", () -> findText(none, "网络错误，下拉刷新重试") != null);
        startServer();
        fragment.onRefresh();
        waitFor("empty again", () -> findText(none, "暂无评论") != null);
    }

    @Test
    public void postingChecksLoginPurchaseTextAndRating() {
        open(1, 0).findViewById(R.id.tv_course_detail_comment_publish).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        waitFor("login", login("13800000002")::isFinishing);
        ActivityController<CourseDetailActivity> paid = Robolectric.buildActivity(CourseDetailActivity.class, intent(1, 0)).setup();
        waitFor("course 1", () -> paid.get().findViewById(R.id.rv_course_detail_comment) != null);
        CourseDetailActivity free = open(3, 0);
        // back to the paid course after the free one
        paid.pause().resume();
        paid.get().findViewById(R.id.tv_course_detail_comment_publish).performClick();
        assertEquals("尚未学习此课程!", ShadowToast.getTextOfLatestToast());
        RecyclerView lessons = menu(paid.get());
        lessons.getAdapter().notifyDataSetChanged();
        assertEquals(View.GONE, row(lessons, 2).findViewById(R.id.tv_course_detail_menu_tag).getVisibility());

        free.findViewById(R.id.tv_course_detail_comment_publish).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        dialog.findViewById(R.id.tv_dialog_publish).performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_dialog_input)).setText("讲得清楚");
        dialog.findViewById(R.id.tv_dialog_publish).performClick();
        assertEquals("请选择评分", ShadowToast.getTextOfLatestToast());
        rate(dialog, 4);
        dialog.findViewById(R.id.tv_dialog_publish).performClick();
        RecyclerView comments = comments(free);
        waitFor("posted comment", () -> findText(comments, "讲得清楚") != null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void coursewareOpensPdfOrBrowserAndRecommendedCourse() {
        CourseDetailActivity detail = open(1, 0);
        detail.findViewById(R.id.tab_courseware).performClick();
        RecyclerView files = detail.findViewById(R.id.rv_course_courseware_courseware);
        waitFor("files", () -> files.getAdapter().getItemCount() == 2);
        row(files, 0).findViewById(R.id.btn).performClick();
        Intent pdf = shadowOf(detail).getNextStartedActivity();
        assertEquals(PdfActivity.class.getName(), pdf.getComponent().getClassName());
        row(files, 1).findViewById(R.id.btn).performClick();
        Intent other = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, other.getAction());
        assertTrue(other.getDataString().startsWith(server.getUrl() + "files/"));

        RecyclerView recommended = detail.findViewById(R.id.rv_course_courseware_course);
        row(recommended, 0).performClick();
        int first = detail.getRecommend().get(0).getId();
        assertEquals(first, shadowOf(detail).getNextStartedActivity().getIntExtra("id", 0));

        PdfActivity viewer = start(PdfActivity.class, pdf);
        assertEquals(pdf.getStringExtra("title"), ((TextView) viewer.findViewById(R.id.simpleTitle)).getText().toString());
        ViewGroup pages = viewer.findViewById(R.id.pages);
        waitFor("pdf pages", () -> pages.getChildCount() == 2);
    }

    private CourseDetailActivity open(int id, int vid) {
        CourseDetailActivity detail = start(CourseDetailActivity.class, intent(id, vid));
        waitFor("course " + id, () -> detail.findViewById(R.id.rv_course_detail_comment) != null);
        return detail;
    }

    private static Intent intent(int id, int vid) {
        return new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class).putExtra("id", id).putExtra("vid", vid);
    }

    private static RecyclerView menu(CourseDetailActivity detail) {
        RecyclerView menu = detail.findViewById(R.id.rv_course_detail_menu);
        waitFor("menu", () -> menu.getAdapter() != null);
        return menu;
    }

    private static RecyclerView comments(CourseDetailActivity detail) {
        detail.findViewById(R.id.tab_comment).performClick();
        idle();
        return detail.findViewById(R.id.rv_course_detail_comment);
    }

    private static JzvdStd player(CourseDetailActivity detail) {
        return (JzvdStd) ((ViewGroup) detail.findViewById(R.id.player)).getChildAt(0);
    }

    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int icon(RecyclerView menu, int position) {
        return shadowOf(((ImageView) row(menu, position).findViewById(R.id.download)).getDrawable()).getCreatedFromResId();
    }
}
