/*
 * Shows the app's title bar and version; the back icon closes the screen.
 */
package com.yt.lottery.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.yt.lottery.R;

/**
 * About screen: the app's name and version.
 */
public class AboutInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_info);
        ((TextView) findViewById(R.id.tvTitle)).setText("关于");
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String version;
        try {
            // Looks up this app's own package with flags 0, which is enough to read versionName.
            // If the lookup throws, the version is empty and the label shows only the prefix and a
            // space.
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "";
        }
        ((TextView) findViewById(R.id.tvVersion)).setText("版本 " + version);
    }
}
