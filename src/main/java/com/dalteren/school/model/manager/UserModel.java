package com.dalteren.school.model.manager;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.dalteren.school.app.App;
import com.dalteren.school.model.bean.UserInfo;
import com.dalteren.school.ui.activity.LoginActivity;

/**
 * The logged-in user, kept in SharedPreferences.
 */
public class UserModel {

    private static SharedPreferences prefs() {
        return App.getApp().getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public static void save(UserInfo user) {
        prefs().edit()
                .putString("token", user.getToken())
                .putString("id", String.valueOf(user.getId()))
                .putString("phone", user.getPhone())
                .apply();
    }

    public static boolean isLogin() {
        return getToken() != null;
    }

    public static String getToken() {
        return prefs().getString("token", null);
    }

    public static String getUserId() {
        return prefs().getString("id", null);
    }

    /**
     * Forgets the user and opens the login screen.
     */
    public static void loginOut() {
        prefs().edit().clear().apply();
        App.getApp().startActivity(new Intent(App.getApp(), LoginActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
