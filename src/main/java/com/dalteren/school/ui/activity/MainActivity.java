package com.dalteren.school.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import basic.common.base.BaseDataActivity;

import com.dalteren.school.R;
import com.dalteren.school.ui.fragment.CourseFragment;
import com.dalteren.school.ui.fragment.HomeFragment;

/**
 * The start screen: a bottom bar switching between the home and course tabs, and the login entry.
 */
public class MainActivity extends BaseDataActivity {
    private final Fragment[] fragments = {new HomeFragment(), new CourseFragment()};
    private TextView[] tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setLightStatus();
        tabs = new TextView[]{findViewById(R.id.tab_home), findViewById(R.id.tab_course)};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            final int index = i;
            transaction.add(R.id.content, fragments[i]);
            tabs[i].setOnClickListener(v -> select(index));
        }
        transaction.commitNow();
        select(0);
        findViewById(R.id.tab_login).setOnClickListener(v -> startActivity(new Intent(this, LoginActivity.class)));
        checkVersion(false);
    }

    private void select(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) transaction.show(fragments[i]);
            else transaction.hide(fragments[i]);
            tabs[i].setSelected(i == index);
        }
        transaction.commit();
    }

    @Override
    protected boolean hasFragment() {
        return true;
    }

    @Override
    protected String getCustomTitle() {
        return null;
    }
}
