/*
 * Gives WebFragment a fixed page address and this fragment's own layout resource, both constant.
 */
package com.yt.lottery.fragment.other;

import com.yt.lottery.R;

public class Fragment2 extends WebFragment {
    private static final String CONTENT_URL = "http://m1.aibo123.com/zx/";

    @Override
    public String getContentUrl() {
        return CONTENT_URL;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment2;
    }
}
