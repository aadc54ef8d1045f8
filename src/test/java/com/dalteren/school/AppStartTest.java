package com.dalteren.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalteren.school.ui.activity.MainActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app from its manifest's launcher intent, as the README's start command does, and
 * prints what the screen shows.
 */
public class AppStartTest extends AppTestBase {

    @Test
    public void launcherOpensHomeFilledFromServer() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        MainActivity activity = start(MainActivity.class, launcher);
        View root = activity.findViewById(android.R.id.content);
        waitFor("home courses", () -> texts(root).contains("点击展开"));
        List<String> texts = texts(root);
        System.out.println("Screen: " + String.join(" | ", texts));
        assertTrue(texts.containsAll(List.of("首页", "课程", "登录", "直播中")));
        RecyclerView cards = activity.findViewById(R.id.rv_case);
        assertTrue(cards.getAdapter().getItemCount() > 0);
    }
}
