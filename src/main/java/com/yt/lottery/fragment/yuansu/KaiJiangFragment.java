/*
 * Links seven icons of a results layout to past-results pages. Each icon view is passed to
 * JumpUtil.jumpToWebView2Listen with a page address and a title. All the addresses share one page
 * and differ only in the in_ query value. The fragment keeps no fields, so every view is wired
 * anew.
 */
package com.yt.lottery.fragment.yuansu;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yt.lottery.R;
import com.yt.lottery.fragment.util.JumpUtil;

public class KaiJiangFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; each icon is found and handed to JumpUtil right away, and no
        // reference to it is kept.
        View view = inflater.inflate(R.layout.fragment_kaijiang, null);
        //11选5开奖
        JumpUtil.jumpToWebView2Listen(getContext(), view.findViewById(R.id.ivSXW), "http://m.yuecp.net/#type=url&p=kj/result.html?in_=28", "11选5往期开奖");
        //新时时彩开奖
        JumpUtil.jumpToWebView2Listen(getContext(), view.findViewById(R.id.ivSSC), "http://m.yuecp.net/#type=url&p=kj/result.html?in_=3", "时时彩往期开奖");
        //快三
        JumpUtil.jumpToWebView2Listen(getContext(), view.findViewById(R.id.ivKS), "http://m.yuecp.net/#type=url&p=kj/result.html?in_=32", "快三往期开奖");
        //福彩3D开奖
        JumpUtil.jumpToWebView2Listen(getContext(), view.findViewById(R.id.ivTD), "http://m.yuecp.net/#type=url&p=kj/result.html?in_=1", "3D往期开奖");
        //七星彩开奖
        JumpUtil.jumpToWebView2Listen(getContext(), view.findViewById(R.id.ivQXC), "http://m.yuecp.net/#type=url&p=kj/result.html?in_=18", "七星彩往期开奖");
        //七乐彩开奖
        JumpUtil.jumpToWebView2Listen(getContext(), view.findViewById(R.id.ivQLC), "http://m.yuecp.net/#type=url&p=kj/result.html?in_=17", "七乐彩往期开奖");
        //排列5开奖
        JumpUtil.jumpToWebView2Listen(getContext(), view.findViewById(R.id.ivPLW), "http://m.yuecp.net/#type=url&p=kj/result.html?in_=13", "排列5往期开奖");
        // Nothing else is set up; the click handling comes only from the JumpUtil calls above.
        return view;
    }
}
