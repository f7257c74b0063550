/*
 * Opens one news item. start() copies the model's title and HTML content into the intent, and
 * onCreate reads them back to fill the title bar and a WebView. The back icon closes the screen.
 */
package com.yt.lottery.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.yt.lottery.R;
import com.yt.lottery.model.LotteryItemModel;

/**
 * One news item: its title and its HTML content.
 */
public class LuckLotteryInfoActivity extends BaseActivity {
    public static final String INTENT_LOTTERY_CONTENT = "intent_lottery_content";
    public static final String INTENT_LOTTERY_TITLE = "intent_lottery_title";

    /**
     * Only the title and content travel, as strings. A missing extra reads back as null.
     */
    public static void start(Context context, LotteryItemModel model) {
        Intent intent = new Intent();
        intent.setClass(context, LuckLotteryInfoActivity.class);
        intent.putExtra(INTENT_LOTTERY_CONTENT, model.getContent());
        intent.putExtra(INTENT_LOTTERY_TITLE, model.getTitle());
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lucklottery_info);
        ((TextView) findViewById(R.id.tvTitle)).setText(getIntent().getStringExtra(INTENT_LOTTERY_TITLE));
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = (WebView) findViewById(R.id.webView);
        // The content is loaded as an HTML string rather than a URL, so with a null base URL any
        // relative links or images in it have no site to resolve against.
        webView.loadDataWithBaseURL(null, getIntent().getStringExtra(INTENT_LOTTERY_CONTENT), "text/html", "utf-8", null);
    }
}
