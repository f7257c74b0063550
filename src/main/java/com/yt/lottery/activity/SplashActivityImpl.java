/*
 * Hands off from the splash screen: go2NativeActivity opens MainActivity2 and finishes this
 * activity; getId always returns 0, and setId stores nothing.
 */
package com.yt.lottery.activity;

import android.content.Intent;

import com.one.splash.SplashActivity;

public class SplashActivityImpl extends SplashActivity {
    @Override
    public void go2NativeActivity() {
        startActivity(new Intent(this, MainActivity2.class));
        finish();
    }

    @Override
    public int getId() {
        return 0;
    }

    @Override
    public void setId(int id) {

    }
}
