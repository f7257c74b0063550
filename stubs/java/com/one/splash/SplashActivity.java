package com.one.splash;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the splash SDK's SplashActivity (not served by any registry): shows the app's icon
 * and name for a moment, then hands over to the app through go2NativeActivity().
 */
public abstract class SplashActivity extends Activity {
    public static final long SPLASH_MILLIS = 1000;

    private final Handler handler = new Handler();
    private final Runnable go = new Runnable() {
        @Override
        public void run() {
            go2NativeActivity();
        }
    };

    public abstract void go2NativeActivity();

    public abstract int getId();

    public abstract void setId(int id);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApplicationInfo info = getApplicationInfo();
        TextView splash = new TextView(this);
        splash.setGravity(Gravity.CENTER);
        splash.setText(info.loadLabel(getPackageManager()));
        splash.setCompoundDrawablesWithIntrinsicBounds(0, info.icon, 0, 0);
        setContentView(splash);
        handler.postDelayed(go, SPLASH_MILLIS);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(go);
        super.onDestroy();
    }
}
