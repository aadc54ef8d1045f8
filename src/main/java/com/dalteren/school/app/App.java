package com.dalteren.school.app;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.litesuits.orm.LiteOrm;

public class App extends Application {
    private static App app;
    private static Handler handler;
    private static LiteOrm liteOrm;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        handler = new Handler(Looper.getMainLooper());
        liteOrm = LiteOrm.newSingleInstance(this, "school.db");
    }

    public static App getApp() {
        return app;
    }

    public static Handler getHandler() {
        return handler;
    }

    public static LiteOrm getLiteOrm() {
        return liteOrm;
    }
}
