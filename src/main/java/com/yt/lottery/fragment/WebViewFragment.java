/*
 * Tab fragment showing a title bar over a JavaScript-enabled WebView. newInstance packs the title,
 * margins and URL into the arguments; onCreateView reads them back, turns the margins from dp into
 * pixels and loads the page. hasChild and webViewGoBack let the host activity send back presses
 * into the page history.
 */
package com.yt.lottery.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yt.lottery.R;

/**
 * A web tab: its title over a page that stays in the app. The top and bottom margins (dp, negative
 * to hide a site's own header and footer) are applied to the page.
 */
public class WebViewFragment extends Fragment {
    private static final String TITLE = "title";
    private static final String MARGIN_TOP = "margin_top";
    private static final String MARGIN_BOTTOM = "margin_bottom";
    private static final String URL = "url";

    private WebView webView;

    /**
     * The arguments go in a Bundle, so they come back when the system recreates the fragment.
     */
    public static Fragment newInstance(String title, int marginTop, int marginBottom, String url) {
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putInt(MARGIN_TOP, marginTop);
        bundle.putInt(MARGIN_BOTTOM, marginBottom);
        bundle.putString(URL, url);
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_web_view, container, false);
        Bundle bundle = getArguments();
        ((TextView) view.findViewById(R.id.tvTitle)).setText(bundle.getString(TITLE));
        webView = (WebView) view.findViewById(R.id.webView);
        // This cast needs the WebView's parent in fragment_web_view to be a FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) webView.getLayoutParams();
        params.topMargin = dp(bundle.getInt(MARGIN_TOP));
        params.bottomMargin = dp(bundle.getInt(MARGIN_BOTTOM));
        webView.setLayoutParams(params);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(bundle.getString(URL));
        return view;
    }

    private int dp(int value) {
        // Scales by screen density and truncates toward zero: at density 1.5, -45 dp gives -67.5,
        // which is stored as -67 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * True when the page has history to step back through.
     */
    public boolean hasChild() {
        // Returns false before the first onCreateView, while webView is still null.
        return webView != null && webView.canGoBack();
    }

    /**
     * There is no null check here, so call this only after hasChild has returned true.
     */
    public void webViewGoBack() {
        webView.goBack();
    }
}
