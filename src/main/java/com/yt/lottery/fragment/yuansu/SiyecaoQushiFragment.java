/*
 * Links five trend-chart rows to chart pages, each with its own title, through
 * JumpUtil.jumpToWebView2Listen. The rows are stored in fields, but only onCreateView uses them,
 * right after looking them up.
 */
package com.yt.lottery.fragment.yuansu;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.yt.lottery.R;
import com.yt.lottery.fragment.util.JumpUtil;

public class SiyecaoQushiFragment extends Fragment {
    /**
     * Reassigned on every onCreateView; the casts require each of these ids to be a LinearLayout
     * in the layout.
     */
    private LinearLayout llSSQ, llSSC, llDLT, llKS, llSXW;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root takes no layout params from a container.
        View view = inflater.inflate(R.layout.fragment_siyecao_qushi, null);
        llSSQ = (LinearLayout) view.findViewById(R.id.llSSQ);
        llSSC = (LinearLayout) view.findViewById(R.id.llSSC);
        llDLT = (LinearLayout) view.findViewById(R.id.llDLT);
        llKS = (LinearLayout) view.findViewById(R.id.llKS);
        llSXW = (LinearLayout) view.findViewById(R.id.llSXW);

        //时时彩趋势
        JumpUtil.jumpToWebView2Listen(getContext(), llSSC, "http://m.yuecp.net/chart/bounsCode.htm?lotteryid=3", "时时彩趋势图");
        //双色球趋势图
        JumpUtil.jumpToWebView2Listen(getContext(), llSSQ, "http://m.yuecp.net/chart/ssq_bouns.htm", "双色球趋势图");
        //大乐透走势
        JumpUtil.jumpToWebView2Listen(getContext(), llDLT, "http://m.yuecp.net/chart/dlt_bouns.htm", "大乐透趋势图");
        //快3走势
        JumpUtil.jumpToWebView2Listen(getContext(), llKS, "http://m.yuecp.net/chart/ks_bouns.htm?lotteryid=34", "快3趋势图");
        //11选5走势
        JumpUtil.jumpToWebView2Listen(getContext(), llSXW, "http://m.yuecp.net/chart/11x5_bouns.htm?lotteryid=10", "11选5趋势图");

        // No other setup follows; each row's behaviour comes only from its JumpUtil call.
        return view;
    }
}
