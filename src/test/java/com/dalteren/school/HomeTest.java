/*
 * Checks MainActivity's home screen against the test server's home and course data. It covers list
 * sizes, the live status texts, the expand and collapse toggle of the home course list, and
 * opening a course detail. count reads item counts from each RecyclerView's adapter and gives zero
 * until an adapter is set, so waits can poll before the lists load.
 */
package com.dalteren.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalteren.school.adapter.HomeCourseAdapter;
import com.dalteren.school.ui.activity.CourseDetailActivity;
import com.dalteren.school.ui.activity.MainActivity;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class HomeTest extends AppTestBase {

    @Test
    public void homeShowsEveryServerList() {
        MainActivity activity = start(MainActivity.class, null);
        // The wait covers four lists. After it, the loop compares the six lists in lists with the
        // arrays of the same index in types under home in the server data, so the two arrays must
        // stay in the same order.
        waitFor("home lists", () -> count(activity, R.id.rv_micro_video) > 0 && count(activity, R.id.rv_course) > 0
                && count(activity, R.id.rv_live) > 0 && count(activity, R.id.banner) > 0);
        int[] lists = {R.id.banner, R.id.rv_case, R.id.rv_discount, R.id.rv_micro, R.id.rv_organization, R.id.rv_micro_video};
        String[] types = {"banner", "case", "discount", "micro", "organization", "microVideo"};
        for (int i = 0; i < lists.length; i++) {
            assertEquals(types[i], server.getData().getAsJsonObject("home").getAsJsonArray(types[i]).size(), count(activity, lists[i]));
        }
        RecyclerView lives = activity.findViewById(R.id.rv_live);
        List<String> live = new ArrayList<>();
        // Each live row is scrolled to and laid out before it is read, because
        // findViewHolderForAdapterPosition gives null for a row with no bound view. Together the
        // rows must show all three live states and at least one two-digit hour and minute followed
        // by 开播.
        for (int i = 0; i < lives.getAdapter().getItemCount(); i++) {
            lives.scrollToPosition(i);
            idle();
            live.addAll(texts(lives.findViewHolderForAdapterPosition(i).itemView));
        }
        assertTrue(live.toString(), live.containsAll(List.of("直播中", "即将开始", "已结束")));
        assertTrue(live.toString(), live.stream().anyMatch(text -> text.matches("\\d\\d:\\d\\d开播")));
    }

    @Test
    public void courseToggleExpandsAndCollapsesAndCourseOpensDetail() {
        MainActivity activity = start(MainActivity.class, null);
        waitFor("home courses", () -> count(activity, R.id.rv_course) > 0);
        View wrap = activity.findViewById(R.id.courseWrap);
        TextView label = wrap.findViewById(R.id.tv);
        // Collapsed, the list shows four courses. One click shows every server course whose home
        // flag is true, a second click goes back to four, and the label switches between its two
        // texts each time.
        assertEquals(4, count(activity, R.id.rv_course));
        assertEquals("点击展开", label.getText().toString());
        wrap.performClick();
        long home = server.getData().getAsJsonArray("courses").asList().stream()
                .filter(c -> c.getAsJsonObject().get("home").getAsBoolean()).count();
        assertEquals(home, count(activity, R.id.rv_course));
        assertEquals("点击收起", label.getText().toString());
        wrap.performClick();
        assertEquals(4, count(activity, R.id.rv_course));
        assertEquals("点击展开", label.getText().toString());

        RecyclerView courses = activity.findViewById(R.id.rv_course);
        // idle lets the collapsed list lay out, so positions 0 and 1 have view holders.
        idle();
        // price, then the struck-through course price
        assertTrue(texts(courses.findViewHolderForAdapterPosition(0).itemView).containsAll(List.of("¥199", "¥299")));
        courses.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The detail screen must get the second server course's id in the int extra id. The
        // fallback is 0, so a missing extra fails the check unless that id is itself 0.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), next.getComponent().getClassName());
        JsonElement second = server.getData().getAsJsonArray("courses").get(1);
        assertEquals(second.getAsJsonObject().get("id").getAsInt(), next.getIntExtra("id", 0));

        // a list that starts short shows the toggle again once it grows past four
        HomeCourseAdapter grown = new HomeCourseAdapter(new ArrayList<>(), wrap);
        grown.setNewData(((HomeCourseAdapter) courses.getAdapter()).getData());
        assertEquals(View.VISIBLE, wrap.getVisibility());
        // The grown adapter shows the toggle yet still reports only four rows.
        assertEquals(4, grown.getItemCount());
    }

    private static int count(MainActivity activity, int list) {
        RecyclerView.Adapter adapter = ((RecyclerView) activity.findViewById(list)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }
}
