/*
 * Builds an auto-playing image carousel from two bundled drawables, each with a title entry. Glide
 * loads each image into its page through MyLoader. onCreateView fills the image and title lists,
 * configures the Banner and calls start last, once every setting is in place; the click listener
 * does nothing.
 */
package com.yt.lottery.fragment.yuansu;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.yt.lottery.R;

import java.util.ArrayList;
import java.util.List;

public class BannerFragment extends Fragment {
    /**
     * Assigned on every onCreateView from the inflated layout.
     */
    public Banner banner;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_banner, null);
        banner = (Banner) view.findViewById(R.id.banner);
        // Rebuilt on every view, so it holds exactly the two drawables each time.
        list_path = new ArrayList<>();
        //数据
        List<String> list_title = new ArrayList<>();
        list_path.add(R.drawable.banner_1);
        // One title is added per image, so the two lists stay the same length and in the same
        // order.
        list_title.add("");

        list_path.add(R.drawable.banner_2);
        list_title.add("");

        //设置样式，里面有很多种样式可以自己都看看效果
        banner.setBannerStyle(5);
        //设置图片加载器
        banner.setImageLoader(new MyLoader());
        //设置图片集合
        banner.setImages(list_path);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置标题集合（当banner样式有显示title时）
        banner.setBannerTitles(list_title);
        //设置轮播间隔时间
        banner.setDelayTime(3000);
        //设置是否自动轮播
        banner.isAutoPlay(true);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6)
                //banner设置方法全部调用完毕时最后调用
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {

                    }
                })
                .start();
        return view;
    }

    private List list_path;

    /**
     * Receives each entry of list_path as path, here a drawable resource id, and has Glide load it
     * into that page's ImageView.
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    }
}
