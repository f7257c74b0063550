/*
 * Base for fragments that show one web page. Each new view inflates the subclass's layout, enables
 * JavaScript in its webView and loads the subclass's URL.
 */
package com.yt.lottery.fragment.other;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.yt.lottery.R;

/**
 * A page of web content: subclasses give the layout, which holds a WebView webView, and the url.
 */
public abstract class WebFragment extends Fragment {

    public abstract String getContentUrl();

    public abstract int getLayout();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        // The layout must contain a WebView with id webView; otherwise this lookup returns null
        // and the next line throws.
        WebView webView = (WebView) view.findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getContentUrl());
        return view;
    }
}
