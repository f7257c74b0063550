/*
 * Links eight rows of a play-rules layout to rule pages. Each row view, its page address and a
 * title are passed to JumpUtil.jumpToWebViewListen. The results and trend screens use
 * jumpToWebView2Listen instead. No fields are kept, so each new view is wired again.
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

public class PlayHelpFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; rows are looked up once per view and passed on directly.
        View view = inflater.inflate(R.layout.fragment_play_help_2, null);

        // Each call pairs a row id with a page address and a title, so adding a game takes one
        // more call here and a row with that id in the layout.
        JumpUtil.jumpToWebViewListen(getContext(), view.findViewById(R.id.llDLT), "http://icaipiao123.com/static/lottery/dlt.html", "大乐透玩法");

        JumpUtil.jumpToWebViewListen(getContext(), view.findViewById(R.id.llSSQ), "http://icaipiao123.com/static/lottery/ssq.html", "双色球玩法");
        JumpUtil.jumpToWebViewListen(getContext(), view.findViewById(R.id.llQCL), "http://icaipiao123.com/static/lottery/qlc.html", "七彩乐玩法");
        JumpUtil.jumpToWebViewListen(getContext(), view.findViewById(R.id.llTD), "http://icaipiao123.com/static/lottery/x3d.html", "3D玩法");
        JumpUtil.jumpToWebViewListen(getContext(), view.findViewById(R.id.llSFC), "http://icaipiao123.com/static/lottery/sfc.html", "胜负彩玩法");
        JumpUtil.jumpToWebViewListen(getContext(), view.findViewById(R.id.llQXC), "http://icaipiao123.com/static/lottery/qxc.html", "七星彩玩法");
        JumpUtil.jumpToWebViewListen(getContext(), view.findViewById(R.id.llSXW), "http://icaipiao123.com/static/lottery/gd_d11.html", "11选5玩法");
        JumpUtil.jumpToWebViewListen(getContext(), view.findViewById(R.id.llKS), "http://icaipiao123.com/static/lottery/k3.html", "快三玩法");

        // The returned view carries all its listeners; the fragment itself holds no state.
        return view;
    }
}
