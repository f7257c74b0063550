/*
 * Common base for the app's activities; its onCreate only forwards to AppCompatActivity, adding no
 * setup.
 */
package com.yt.lottery.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
