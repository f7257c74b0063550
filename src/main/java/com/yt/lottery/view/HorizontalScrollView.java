/*
 * A LinearLayout that inflates a header row and a horizontal RecyclerView, then fills the list in
 * one of two ways. setData takes a caller's list; initData asks the news service for page 1 of a
 * category with 20 items and keeps at most the last 10, in reverse order. Each route builds an
 * adapter and a horizontal layout manager only if no adapter exists at the moment it runs. The
 * constructors all run initUI first, so recyclerView is ready for both routes.
 */
package com.yt.lottery.view;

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
     * Once an adapter exists, a later call is ignored and the new list is not shown.
     */
    public void setData(List<LotteryItemModel> list){
        if (adapter == null) {
            adapter = new HorizontalRecycleViewAdapter(context, list);
            // The layout manager is horizontal and not reversed, so items run left to right in
            // list order.
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(adapter);
        }

    }

    /**
     * Every constructor calls this, so recyclerView is set before setData or initData. With a
     * null parent the layout root's own layout attributes are dropped and addView applies default
     * parameters.
     */
    private void initUI(){
        View view = LayoutInflater.from(context).inflate(R.layout.view_horizontal_scroll,null);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        TextView tvMore = (TextView) view.findViewById(R.id.tvMore);
        // The inflated tree becomes this layout's child, which adds one level of nesting.
        addView(view);
    }

    /**
     * 根据分类id获取横向滚动的数据
     * @param category_id
     */
    public void initData(int category_id){
        // The check runs when initData is called, not when the reply arrives. onNext then builds
        // and sets its adapter even if setData set one meanwhile.
        if (adapter == null) {
            ApiClient.getInstance()
                    .apiService
                    .getShuangseqiuList(category_id,1,20)
                    .compose(RxJavaHelper.<LotteryModel>observeOnMainThread())
                    .subscribe(new BaseSubscriber<LotteryModel>(){
                        @Override
                        public void onNext(LotteryModel lotteryModel) {
                            // super.onNext unsubscribes, so this subscriber handles only the first
                            // reply.
                            super.onNext(lotteryModel);

                            List<LotteryItemModel> tempList = new ArrayList<LotteryItemModel>();
                            // The loop walks from the last index backwards and stops at 10 items.
                            // A 20-item reply with indexes 0 to 19 yields items 19 down to 10. A
                            // reply with fewer than 10 items keeps all of them, reversed.
                            for (int i = lotteryModel.getList().size() - 1;i >= 0;i--){
                                if (tempList.size() >= 10){
                                    break;
                                }else {
                                    tempList.add(lotteryModel.getList().get(i));
                                }
                            }

                            // Each reply gets a fresh adapter and layout manager, which replace
                            // any set before.
                            adapter = new HorizontalRecycleViewAdapter(context, tempList);
                            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                            recyclerView.setAdapter(adapter);
                        }
                    });
        }
    }

}
