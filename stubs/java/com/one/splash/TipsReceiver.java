package com.one.splash;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Stand-in for the splash SDK's push-tip receiver (not served by any registry): shows the tip text
 * that a broadcast of AppConfig's action carries under KEY_MESSAGE.
 */
public class TipsReceiver extends BroadcastReceiver {
    public static final String KEY_MESSAGE = "message";

    @Override
    public void onReceive(Context context, Intent intent) {
        String message = intent.getStringExtra(KEY_MESSAGE);
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }
}
