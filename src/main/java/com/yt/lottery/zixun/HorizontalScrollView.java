/*
 * A LinearLayout that inflates a header row and a horizontal RecyclerView, then fills it in one of
 * two ways. setData takes a caller's list; initData fetches page 1 of a category with 20 items and
 * keeps at most the last 10, newest index first. Each route builds an adapter and a horizontal
 * layout manager only if none exists at the time of the call. initUI runs in every constructor
 * before either route can be used.
 */
package com.yt.lottery.zixun;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yt.lottery.R;
import com.yt.lottery.adapter.HorizontalRecycleViewAdapter;
import com.yt.lottery.model.LotteryItemModel;
import com.yt.lottery.model.LotteryModel;
import com.yt.lottery.retrofit.ApiClient;
import com.yt.lottery.retrofit.BaseSubscriber;
import com.yt.lottery.retrofit.RxJavaHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向滚动的recyclerview
 */

public class HorizontalScrollView extends LinearLayout {

    private RecyclerView recyclerView;
    private HorizontalRecycleViewAdapter adapter;
    private Context context;
    private List<LotteryItemModel> list;//横向滚动的list

    public HorizontalScrollView (Context context) {
        super(context);
        this.context = context;
        initUI();
    }
    public HorizontalScrollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initUI();
    }

    public HorizontalScrollView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initUI();
    }

    /**
     * When an adapter already exists, this call does nothing and the given list is dropped.
     */
    public void setData(List<LotteryItemModel> list){
        if (adapter == null) {
            adapter = new HorizontalRecycleViewAdapter(context, list);
            // The layout manager is horizontal and not reversed, so items appear left to right in
            // list order.
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(adapter);
        }

    }

    /**
     * All constructors call this, so recyclerView is non-null before setData or initData.
     * Inflating with a null parent drops the root's layout attributes; addView then applies
     * defaults.
     */
    private void initUI(){
        View view = LayoutInflater.from(context).inflate(R.layout.view_horizontal_scroll,null);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        TextView tvMore = (TextView) view.findViewById(R.id.tvMore);
        // The inflated tree is added as a child of this layout, one level below it.
        addView(view);
    }

    /**
     * 根据分类id获取横向滚动的数据
     * @param category_id
     */
    public void initData(int category_id){
        // This test happens at call time. The reply's onNext later builds and sets its own
        // adapter, even if setData has set one in between.
        if (adapter == null) {
            ApiClient.getInstance()
                    .apiService
                    .getShuangseqiuList(category_id,1,20)
                    .compose(RxJavaHelper.<LotteryModel>observeOnMainThread())
                    .subscribe(new BaseSubscriber<LotteryModel>(){
                        @Override
                        public void onNext(LotteryModel lotteryModel) {
                            // Calling super unsubscribes, so only the first reply is processed.
                            super.onNext(lotteryModel);

                            List<LotteryItemModel> tempList = new ArrayList<LotteryItemModel>();
                            // The loop counts down from the last index and breaks once 10 items
                            // are kept. For a 20-item reply, indexes 19 through 10 are taken, in
                            // that order. A reply of 7 items keeps all 7, reversed.
                            for (int i = lotteryModel.getList().size() - 1;i >= 0;i--){
                                if (tempList.size() >= 10){
                                    break;
                                }else {
                                    tempList.add(lotteryModel.getList().get(i));
                                }
                            }

                            // Every reply installs a new adapter and layout manager, replacing
                            // whatever was set before.
                            adapter = new HorizontalRecycleViewAdapter(context, tempList);
                            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                            recyclerView.setAdapter(adapter);
                        }
                    });
        }
    }

}
