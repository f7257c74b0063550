/*
 * Supplies WebFragment with a fixed page address and the layout that hosts it; both methods return
 * constants.
 */
package com.yt.lottery.fragment.other;

import com.yt.lottery.R;

public class Fragment1 extends WebFragment {

    private static final String CONTENT_URL = "http://5.9188.com/#type=url&p=kj/index.html";

    @Override
    public String getContentUrl() {
        return CONTENT_URL;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment1;
    }
}
