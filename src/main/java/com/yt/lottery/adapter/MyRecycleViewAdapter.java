/*
 * Feeds a RecyclerView whose first rows are fixed decorations and whose other rows are lottery
 * items. setData splits the incoming list: its first three items fill the banner, three empty
 * placeholders take positions 0 to 2, and items from index 3 on follow, so each later item keeps
 * its original position. getItemViewType maps position 0 to the banner, 1 to a marquee, 2 to a
 * horizontal strip and 9 to a large picture. onCreateViewHolder inflates the matching layout and
 * onBindViewHolder fills it. Banner, picture and item clicks open LuckLotteryInfoActivity with the
 * model's content and title.
 */
package com.yt.lottery.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gongwen.marqueen.SimpleMF;
import com.gongwen.marqueen.SimpleMarqueeView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.yt.lottery.R;
import com.yt.lottery.activity.LuckLotteryInfoActivity;
import com.yt.lottery.model.LotteryItemModel;
import com.yt.lottery.view.HorizontalScrollView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyRecycleViewAdapter extends RecyclerView.Adapter<MyRecycleViewAdapter.ViewHolder> {
    /**
     * One model per adapter position; indices 0 to 2 hold placeholders for the decoration rows.
     */
    private List<LotteryItemModel> list = new ArrayList<>();
    /**
     * The three models shown in the banner, also used to resolve banner clicks.
     */
    private List<LotteryItemModel> bannerList = new ArrayList<>();
    private List<LotteryItemModel> horizontalList = new ArrayList<>();
    private Context context;
    /**
     * Negative view types keep these rows apart from the 0 that super.getItemViewType returns for
     * ordinary rows.
     */
    private static final int headType = -1;//banner view
    private static final int horizontalScrollType = -2;//horizontal view
    private static final int picType = -3;//big Pic view
    private static final int labaType = -4;//marquee view


    public MyRecycleViewAdapter(Context context, List<LotteryItemModel> list) {
        setData(list);
        this.context = context;
    }

    /**
     * Needs at least three entries, because list.get(0) to list.get(2) run without a check; fewer
     * throws IndexOutOfBoundsException. For example, ten input items give bannerList items 0 to 2,
     * and list gets three placeholders plus items 3 to 9, ten entries in all, so item 3 is bound
     * at position 3.
     */
    private void setData(List<LotteryItemModel> list) {
        this.list.clear();
        bannerList.clear();
        horizontalList.clear();
        bannerList.add(list.get(0));
        bannerList.add(list.get(1));
        bannerList.add(list.get(2));
        for (int i = 3; i < list.size(); i++) {
            this.list.add(list.get(i));
        }
        // Inserted at the front after the copy, so the placeholders take positions 0 to 2 and item
        // 3 moves to index 3.
        this.list.add(0, new LotteryItemModel());
        this.list.add(0, new LotteryItemModel());
        this.list.add(0, new LotteryItemModel());
    }

    /**
     * A null list keeps the current data but still redraws. New data also clears list_path, so the
     * next bind of row 0 shows the new banner entries.
     */
    public void refreshList(List<LotteryItemModel> list) {
        if (list != null) {
            setData(list);
            list_path = null;
        }
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing rows; a null list leaves the data unchanged but still redraws. An
     * appended row that lands at position 9 gets the big picture layout.
     */
    public void addList(List<LotteryItemModel> list) {
        if (this.list != null && list != null) {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * The type depends only on position. Other positions fall to super, which returns 0 and gives
     * the plain item layout. With fewer than ten rows, no big picture row appears.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {//banner类型的view
            return headType;
        } else if (position == 1) {
            return labaType;
        } else if (position == 2) {//horizontalScroll类型的view
            return horizontalScrollType;
        } else if (position == 9) {//big pic类型的的view
            return picType;
        }

        return super.getItemViewType(position);
    }


    /**
     * Each type inflates its own layout into the shared ViewHolder class; unmatched types,
     * including 0, use adapter_lottery_item.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == headType) {
            //banner view加载
            View view = LayoutInflater.from(context).inflate(R.layout.view_banner, null);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        } else if (viewType == horizontalScrollType) {
            //horizontal view加载
            View view = LayoutInflater.from(context).inflate(R.layout.view_horizontal, null);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        } else if (viewType == picType) {
            //big pic view加载
            View view = LayoutInflater.from(context).inflate(R.layout.view_pic, null);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        } else if (viewType == labaType) {
            //marquee view加载
            View view = LayoutInflater.from(context).inflate(R.layout.view_laba, null);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_lottery_item, null);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }
    }

    /**
     * Returns null for a position at or past the end; any position below getItemCount resolves.
     */
    public LotteryItemModel getItem(int pos) {
        return list != null && list.size() > pos ? list.get(pos) : null;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // For decoration rows model is a placeholder; only the picture and plain branches read it.
        final LotteryItemModel model = getItem(position);
        if (getItemViewType(position) == headType) {
            //初始化banner
            if (list_path == null) {
                // The banner is configured while list_path is null: on the first bind and after
                // refreshList. Other binds leave its images and titles as they are.
                list_path = new ArrayList();
                List<String> list_title = new ArrayList<>();
                // Paths and titles are built in the same order, so title i belongs to image i.
                for (LotteryItemModel node : bannerList) {
                    list_path.add(node.getThumb());
                    list_title.add(node.getTitle());
                }

                //设置banner图片轮播时间
                holder.banner.setBannerStyle(5);
                holder.banner.setImageLoader(new MyLoader());
                holder.banner.setImages(list_path);
                holder.banner.setBannerAnimation(Transformer.Default);
                holder.banner.setBannerTitles(list_title);
                // The banner advances every 3000 ms while auto play is on.
                holder.banner.setDelayTime(3000);
                holder.banner.isAutoPlay(true);
                holder.banner.setIndicatorGravity(6).
                        setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(int position) {
                                // Looks up the clicked page in bannerList, the same list the
                                // images and titles came from.
                                LotteryItemModel node = bannerList.get(position);
                                Intent intent = new Intent();
                                intent.setClass(context, LuckLotteryInfoActivity.class);
                                intent.putExtra(LuckLotteryInfoActivity.INTENT_LOTTERY_CONTENT, node.getContent());
                                intent.putExtra(LuckLotteryInfoActivity.INTENT_LOTTERY_TITLE, node.getTitle());
                                context.startActivity(intent);
                            }
                        })
                        //banner设置方法全部调用完毕时最后调用
                        .start();
            }


        } else if (getItemViewType(position) == horizontalScrollType) {
            //初始化horizontal
            holder.horizontalView.initData(3);
        } else if (getItemViewType(position) == labaType) {
            // The marquee is set up only on the first bind of row 1, while datas is still null;
            // later binds leave the holder as it is.
            if (datas == null) {
                datas = Arrays.asList("通知：周日意甲联赛7场比赛推迟",
                        "恭喜【陈**】投注竞蓝中奖197",
                        "恭喜【王**】投注七星彩中奖300",
                        "恭喜【史**】投注双色球中奖3000",
                        "恭喜【刘**】投注排三中奖173",
                        "恭喜【陈**】投注3D中奖1040",
                        "恭喜【章**】投注竞足中奖2183",
                        "恭喜【余**】投注竞蓝中奖197",
                        "恭喜【唐**】投注大乐透中奖500",
                        "恭喜【黄**】投注粤11选5中奖200",
                        "恭喜【王**】投注桂11选5中奖400",
                        "恭喜【张**】投注青海11选5中奖600",
                        "恭喜【罗**】投注新疆11选5中奖200",
                        "恭喜【杨**】投注大乐透中奖600");
                // The factory gets the fixed lines, and the view starts flipping through them.
                SimpleMF<String> marqueeFactory = new SimpleMF(context);
                marqueeFactory.setData(datas);
                holder.simpleMarqueeView.setMarqueeFactory(marqueeFactory);
                holder.simpleMarqueeView.startFlipping();
            }
        } else if (getItemViewType(position) == picType) {
            //初始化 big pic
            if (!TextUtils.isEmpty(model.getThumb())) {
                Glide.with(context).load(model.getThumb()).into(holder.ivBigPic);
            }
            // Each bind sets a new listener that captures this row's final model, so a recycled
            // view opens the row it shows now.
            holder.convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(context, LuckLotteryInfoActivity.class);
                    intent.putExtra(LuckLotteryInfoActivity.INTENT_LOTTERY_CONTENT, model.getContent());
                    intent.putExtra(LuckLotteryInfoActivity.INTENT_LOTTERY_TITLE, model.getTitle());
                    context.startActivity(intent);
                }
            });
        } else {

            // An empty title or description writes "", clearing text left over from a recycled
            // holder.
            if (!TextUtils.isEmpty(model.getTitle())) {
                holder.tvTitle.setText(model.getTitle());
            } else {
                holder.tvTitle.setText("");
            }
            if (!TextUtils.isEmpty(model.getDescription())) {
                holder.tvDesc.setText(model.getDescription());
            } else {
                holder.tvDesc.setText("");
            }
            if (!TextUtils.isEmpty(model.getThumb())) {
                Glide.with(context).load(model.getThumb()).into(holder.ivIcon);
            } else {
                // Clearing drops the earlier request and image on the reused view, so a row
                // without a thumbnail doesn't show another row's picture.
                Glide.clear(holder.ivIcon);
            }
            holder.convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(context, LuckLotteryInfoActivity.class);
                    intent.putExtra(LuckLotteryInfoActivity.INTENT_LOTTERY_CONTENT, model.getContent());
                    intent.putExtra(LuckLotteryInfoActivity.INTENT_LOTTERY_TITLE, model.getTitle());
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // After setData the count equals the input list's size, because the three placeholders
        // replace the three banner items.
        return list != null ? list.size() : 0;
    }

    /**
     * One holder serves every layout. findViewById leaves a field null when its view is absent
     * from the inflated layout, and each bind branch uses only its own type's fields.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivIcon;
        public TextView tvTitle;
        public TextView tvDesc;
        private View convertView;
        //banner
        public Banner banner;

        //big pic
        public ImageView ivBigPic;
        //horizontal
        public HorizontalScrollView horizontalView;
        public SimpleMarqueeView simpleMarqueeView;


        public ViewHolder(View itemView) {
            super(itemView);
            ivIcon = (ImageView) itemView.findViewById(R.id.ivIcon);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            tvDesc = (TextView) itemView.findViewById(R.id.tvDesc);
            convertView = itemView;

            banner = (Banner) itemView.findViewById(R.id.banner);
            ivBigPic = (ImageView) itemView.findViewById(R.id.ivBigPic);
            horizontalView = (HorizontalScrollView) itemView.findViewById(R.id.horizontalView);
            simpleMarqueeView = (SimpleMarqueeView) itemView.findViewById(R.id.simpleMarqueeView);
        }
    }

    /**
     * Banner image loader. The cast holds because list_path, the banner's image list, holds the
     * thumbnail strings.
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load((String) path).into(imageView);
        }
    } private List list_path;

    /**
     * Marquee lines, null until the first bind of row 1.
     */
    private List<String> datas;

}
