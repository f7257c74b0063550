/*
 * Sets a click listener on a view that starts WebViewActivity2 with the given URL and title as
 * extras. jumpToWebViewListen only forwards to jumpToWebView2Listen.
 */
package com.yt.lottery.fragment.util;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.yt.lottery.activity.WebViewActivity2;

/**
 * Makes a click on a view open a web page in WebViewActivity2 with its title.
 */
public class JumpUtil {

    public static void jumpToWebViewListen(Context context, View view, String url, String title) {
        jumpToWebView2Listen(context, view, url, title);
    }

    public static void jumpToWebView2Listen(final Context context, View view, final String url, final String title) {
        // Replaces any listener the view had. The url and title are fixed at this call, so a view
        // rebound to other data must call this again.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebViewActivity2.class);
                intent.putExtra(WebViewActivity2.INTENT_TITLE, title);
                intent.putExtra(WebViewActivity2.INTENT_URL, url);
                context.startActivity(intent);
            }
        });
    }
}
