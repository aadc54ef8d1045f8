/*
 * Drives the course tab's filter popups in MainActivity against the test server and checks that
 * the course list reloads with exactly the server courses the chosen filters should keep.
 * openCourses must run first in each test, because it sets the activity field that waitForList,
 * assertMarked and the tab lookups read. Each step clicks a tab, takes the latest showing popup
 * through popup, and clicks rows in its lists by adapter position with clickItem. waitForList then
 * works out the expected ids from the server's course data and waits until the adapter's ids match
 * them in order. A choice made earlier must still be marked when its popup reopens, which
 * assertMarked checks by text color.
 */
package com.dalteren.school;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalteren.school.adapter.CourseCourseAdapter;
import com.dalteren.school.model.bean.course.CourseBean;
import com.dalteren.school.ui.activity.MainActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class CourseFilterTest extends AppTestBase {
    private MainActivity activity;

    /**
     * Picking the second category row keeps only typeId 2 courses and renames the tab, and adding
     * the first brand row narrows the list to typeId 2 with brandId 1.
     */
    @Test
    public void categoryAndBrandChoicesReloadAndCancelClears() {
        openCourses();
        TextView typeTab = activity.findViewById(R.id.tab_type);
        typeTab.performClick();
        clickItem(popup(), R.id.recyclerView, 1);
        waitForList(c -> c.get("typeId").getAsInt() == 2, false);
        assertEquals("人力资源", typeTab.getText().toString());

        activity.findViewById(R.id.tab_brand).performClick();
        clickItem(popup(), R.id.recyclerView, 0);
        waitForList(c -> c.get("typeId").getAsInt() == 2 && c.get("brandId").getAsInt() == 1, false);

        typeTab.performClick();
        // The category picked at row 1 must still be drawn in the selected color when the popup
        // opens again.
        assertMarked(popup(), R.id.recyclerView, 1);
        popup().findViewById(R.id.cancelBtn).performClick();
        // Cancelling the category popup drops only the category, so the brand filter stays and the
        // tab returns to its default label.
        waitForList(c -> c.get("brandId").getAsInt() == 1, false);
        assertEquals("分类", typeTab.getText().toString());
    }

    /**
     * Level row 0 plus the first choice in two other lists must give level 11 courses whose money
     * is "1", ordered by price ascending, which is why byPrice is true here. Reopening the popup
     * keeps level row 0 marked. Choosing a type case and level row 3 then filters on site 1 in id
     * order, and clearFilter brings back every course.
     */
    @Test
    public void optionsFilterOrderAndClear() {
        openCourses();
        activity.findViewById(R.id.tab_option).performClick();
        View options = popup();
        clickItem(options, R.id.levelRecyclerView, 0);
        clickItem(options, R.id.rv_amount_tech, 0);
        clickItem(options, R.id.rv_price_case, 0);
        options.findViewById(R.id.sureBtn).performClick();
        waitForList(c -> c.get("level").getAsInt() == 11 && "1".equals(c.get("money").getAsString()), true);

        activity.findViewById(R.id.tab_option).performClick();
        options = popup();
        assertMarked(options, R.id.levelRecyclerView, 0);
        clickItem(options, R.id.rv_type_case, 0);
        clickItem(options, R.id.levelRecyclerView, 3);
        options.findViewById(R.id.sureBtn).performClick();
        waitForList(c -> c.get("site").getAsInt() == 1, false);

        activity.findViewById(R.id.tab_option).performClick();
        popup().findViewById(R.id.clearFilter).performClick();
        waitForList(c -> true, false);
    }

    @Test
    public void failedNextPageIsRetriedAtTheEnd() {
        openCourses();
        RecyclerView list = activity.findViewById(R.id.rv_course_list);
        // With no cached item views, scrolling back to the end binds the last row again instead of
        // reusing a cached view.
        list.setItemViewCacheSize(0);
        server.stop();
        // Scrolling to position 9 while the server is stopped makes the next-page request fail,
        // which the toast wait confirms.
        list.scrollToPosition(9);
        waitFor("failed page", () -> "服务器连接失败，请重试!".equals(ShadowToast.getTextOfLatestToast()));
        startServer();
        // A copy of the first course with id 11 gives the retried page a course the first attempt
        // never saw, so the final full-list wait shows that a new request reached the server.
        JsonObject extra = server.getData().getAsJsonArray("courses").get(0).getAsJsonObject().deepCopy();
        extra.addProperty("id", 11);
        server.getData().getAsJsonArray("courses").add(extra);
        // Scrolling away, letting the list settle, and scrolling back binds the last row anew, so
        // the failed page is asked for again.
        list.scrollToPosition(0);
        idle();
        list.scrollToPosition(9);
        waitForList(c -> true, false);
    }

    private void openCourses() {
        activity = start(MainActivity.class, null);
        activity.findViewById(R.id.tab_course).performClick();
        waitForList(c -> true, false);
    }

    /** Waits until the list shows the server's courses that match, by id or by price ascending. */
    private void waitForList(Predicate<JsonObject> filter, boolean byPrice) {
        List<Integer> expected = server.getData().getAsJsonArray("courses").asList().stream()
                .map(JsonElement::getAsJsonObject).filter(filter)
                .sorted(Comparator.comparingDouble(c -> byPrice ? c.get("price").getAsDouble() : c.get("id").getAsDouble()))
                .map(c -> c.get("id").getAsInt()).collect(Collectors.toList());
        RecyclerView list = activity.findViewById(R.id.rv_course_list);
        waitFor("courses " + expected, () -> expected.equals(((CourseCourseAdapter) list.getAdapter()).getData().stream()
                .map(CourseBean::getId).collect(Collectors.toList())));
    }

    /**
     * A popup counts only once the application's latest popup window exists and is showing, so an
     * earlier dismissed popup is not returned.
     */
    private static View popup() {
        waitFor("popup", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /**
     * The row's tv text must use main_bottom_sel_color. The wait comes first because a row has no
     * view holder until the popup list has laid it out.
     */
    private void assertMarked(View popup, int list, int position) {
        RecyclerView recyclerView = popup.findViewById(list);
        waitFor("popup items", () -> recyclerView.findViewHolderForAdapterPosition(position) != null);
        TextView cell = recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv);
        assertEquals(activity.getColor(R.color.main_bottom_sel_color), cell.getCurrentTextColor());
    }

    /**
     * Clicks the whole item view at an adapter position once that row has a view holder. A
     * position beyond the list keeps the wait from ending.
     */
    private static void clickItem(View popup, int list, int position) {
        RecyclerView recyclerView = popup.findViewById(list);
        waitFor("popup items", () -> recyclerView.findViewHolderForAdapterPosition(position) != null);
        recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
