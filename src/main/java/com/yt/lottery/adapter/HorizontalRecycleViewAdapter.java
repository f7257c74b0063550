/*
 * Binds news items to the cells of a horizontal RecyclerView. Each cell shows the item's title
 * and, when there is one, its thumbnail loaded by Glide; a tap starts LuckLotteryInfoActivity for
 * that item. The list is kept by reference, so a caller that changes it must then notify the
 * adapter.
 */
package com.yt.lottery.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.yt.lottery.R;
import com.yt.lottery.activity.LuckLotteryInfoActivity;
import com.yt.lottery.model.LotteryItemModel;

import java.util.List;

/**
 * One cell per item of the horizontal row (thumb, title); a tap opens the item.
 */
public class HorizontalRecycleViewAdapter extends RecyclerView.Adapter<HorizontalRecycleViewAdapter.ViewHolder> {
    private Context context;
    private List<LotteryItemModel> list;

    public HorizontalRecycleViewAdapter(Context context, List<LotteryItemModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, because the RecyclerView adds the cell itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_horizontal_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final LotteryItemModel model = list.get(position);
        holder.tvTitle.setText(model.getTitle());
        // With an empty or null thumb, no load starts and the image view keeps whatever it held
        // before.
        if (!TextUtils.isEmpty(model.getThumb())) {
            Glide.with(context).load(model.getThumb()).into(holder.ivIcon);
        }
        // The listener is set on every bind, so a recycled cell opens its current item and not the
        // one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LuckLotteryInfoActivity.start(context, model);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no cells.
        return list != null ? list.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivIcon;
        public TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ivIcon = (ImageView) itemView.findViewById(R.id.ivIcon);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
        }
    }
}
