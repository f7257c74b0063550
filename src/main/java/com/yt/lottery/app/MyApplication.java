package com.yt.lottery.app;

import android.app.Application;

/**
 * The application object; getInstance() gives its context to code that has no other.
 */
public class MyApplication extends Application {
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
