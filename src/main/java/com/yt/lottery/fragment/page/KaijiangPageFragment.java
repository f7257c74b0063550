/*
 * Builds the page from four child fragments placed into the layout's containers: banner, marquee,
 * results and trends.
 */
package com.yt.lottery.fragment.page;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yt.lottery.R;
import com.yt.lottery.fragment.yuansu.BannerFragment;
import com.yt.lottery.fragment.yuansu.KaiJiangFragment;
import com.yt.lottery.fragment.yuansu.SiyecaoQushiFragment;
import com.yt.lottery.fragment.yuansu.XiaolabaFragment;

/**
 * The 开奖 page: banner, notice marquee, result tiles and trend rows in one scrolling page.
 */
public class KaijiangPageFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kaijiang_page, container, false);
        // The child manager keeps its fragments when the view is rebuilt or restored, so adding
        // them again would stack duplicates. All four go in one transaction, so checking the
        // banner container stands for the whole set. commit runs later, after this view is
        // returned.
        if (getChildFragmentManager().findFragmentById(R.id.flBanner) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.flBanner, new BannerFragment())
                    .add(R.id.flLaba, new XiaolabaFragment())
                    .add(R.id.flKaijiang, new KaiJiangFragment())
                    .add(R.id.flQushi, new SiyecaoQushiFragment())
                    .commit();
        }
        return view;
    }
}
