/*
 * Shows a scrolling notice strip: a fixed list of text lines goes into a SimpleMF factory, and
 * SimpleMarqueeView flips through them. The lines are built once per fragment instance and reused
 * by every view that instance creates, while the factory is new for each view.
 */
package com.yt.lottery.fragment.yuansu;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gongwen.marqueen.SimpleMF;
import com.gongwen.marqueen.SimpleMarqueeView;
import com.yt.lottery.R;

import java.util.Arrays;
import java.util.List;

public class XiaolabaFragment extends Fragment {

    /**
     * Fixed-size list from Arrays.asList with 14 lines; nothing here adds to it or changes it.
     */
    private List datas;
    public SimpleMarqueeView simpleMarqueeView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_laba, null);
        simpleMarqueeView = (SimpleMarqueeView) view.findViewById(R.id.simpleMarqueeView);
        //创建数据
        if (datas == null) {
            // The lines are made once per instance; every new view gets its own factory below and
            // starts flipping.
            datas = Arrays.asList("通知：周日意甲联赛7场比赛推迟", "恭喜【陈**】投注竞蓝中奖197", "恭喜【王**】投注七星彩中奖300", "恭喜【史**】投注双色球中奖3000",
                    "恭喜【刘**】投注排三中奖173", "恭喜【陈**】投注3D中奖1040", "恭喜【章**】投注竞足中奖2183", "恭喜【余**】投注竞蓝中奖197",
                    "恭喜【唐**】投注大乐透中奖500", "恭喜【黄**】投注粤11选5中奖200", "恭喜【王**】投注桂11选5中奖400", "恭喜【张**】投注青海11选5中奖600",
                    "恭喜【罗**】投注新疆11选5中奖200", "恭喜【杨**】投注大乐透中奖600");
        }

        // Raw SimpleMF constructor, typed as String only by the declaration; setData receives the
        // raw list.
        SimpleMF<String> marqueeFactory = new SimpleMF(getContext());
        marqueeFactory.setData(datas);
        simpleMarqueeView.setMarqueeFactory(marqueeFactory);
        // Flipping starts as soon as the view is built, before the fragment is shown.
        simpleMarqueeView.startFlipping();

        return view;
    }
}
