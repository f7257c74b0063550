/*
 * Feeds news items to a ListView from a list the adapter owns: refreshList replaces the items and
 * addList extends them. Each row shows the title, the description and, if present, the thumbnail,
 * and a tap opens LuckLotteryInfoActivity. getView reuses the recycled row and rebinds the text
 * and the click listener to the item at that position.
 */
package com.yt.lottery.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.yt.lottery.R;
import com.yt.lottery.activity.LuckLotteryInfoActivity;
import com.yt.lottery.model.LotteryItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * News rows for a ListView (title, description, thumb); a tap opens the item.
 */
public class MyItemAdapter extends BaseAdapter {
    /**
     * Items are copied into this list rather than shared, so later changes to a caller's list
     * reach the adapter only through refreshList or addList.
     */
    private List<LotteryItemModel> list = new ArrayList<>();

    public MyItemAdapter(List<LotteryItemModel> list) {
        refreshList(list);
    }

    public void refreshList(List<LotteryItemModel> list) {
        this.list.clear();
        // A null list leaves the adapter empty: addList ignores null but still notifies, so the
        // view redraws.
        addList(list);
    }

    public void addList(List<LotteryItemModel> list) {
        if (list != null) {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public LotteryItemModel getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids do not stay with items across refreshes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Context context = parent.getContext();
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_lottery_item, parent, false);
        }
        final LotteryItemModel model = getItem(position);
        ((TextView) convertView.findViewById(R.id.tvTitle)).setText(model.getTitle());
        ((TextView) convertView.findViewById(R.id.tvDesc)).setText(model.getDescription());
        if (!TextUtils.isEmpty(model.getThumb())) {
            Glide.with(context).load(model.getThumb()).into((ImageView) convertView.findViewById(R.id.ivIcon));
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LuckLotteryInfoActivity.start(context, model);
            }
        });
        return convertView;
    }
}
