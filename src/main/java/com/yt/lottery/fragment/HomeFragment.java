/*
 * Shows one category of lottery results as a paged list that reloads on a pull and loads the next
 * page when scrolling stops at the bottom. The category id comes from the arguments set by
 * newInstance and defaults to 1. getData asks the API for 20 items of the current page, and its
 * reply either creates the adapter, replaces the list for page 2, or appends later pages. currPage
 * is the shared cursor that the refresh, scroll and error paths move.
 */
package com.yt.lottery.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yt.lottery.R;
import com.yt.lottery.adapter.MyRecycleViewAdapter;
import com.yt.lottery.model.LotteryModel;
import com.yt.lottery.retrofit.ApiClient;
import com.yt.lottery.retrofit.BaseSubscriber;
import com.yt.lottery.retrofit.RxJavaHelper;

public class HomeFragment extends Fragment {

    private RecyclerView recyclerView;
    private MyRecycleViewAdapter adapter;
    private SwipeRefreshLayout srlListView;
    /**
     * Page number of the latest request; 2 is the first page asked for and also marks a reload.
     */
    private int currPage;

    private int id = 1;
    /**
     * Bundle key under which newInstance stores the category id.
     */
    private static String CATEGORY_ID = "category_id";

    private ProgressDialog progressDialog;

    public static Fragment newInstance(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt(CATEGORY_ID, id);
        HomeFragment homeFragment = new HomeFragment();
        homeFragment.setArguments(bundle);
        return homeFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // The dialog is shown before the first request is sent and is dismissed by its reply or
        // failure.
        buildProgressDialog(getContext(), "加载中...");
        if (bundle != null) {
            id = bundle.getInt(CATEGORY_ID);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, null);
        initUI(view);
        // Every new view starts again from page 2, the page whose reply replaces rather than
        // appends.
        currPage = 2;
        getData();
        return view;
    }

    private void getData() {
        // The reply is placed by the page it was asked for, even if currPage moved on meanwhile.
        final int page = currPage;
        // Category id, page and a page size of 20 go to the API; the reply is moved to the main
        // thread before the subscriber touches views.
        ApiClient.getInstance().apiService.getShuangseqiuList(id, page, 20).compose(RxJavaHelper.<LotteryModel>observeOnMainThread())
                .subscribe(new BaseSubscriber<LotteryModel>() {
                    @Override
                    public void onNext(LotteryModel lotteryModel) {
                        super.onNext(lotteryModel);

                        // The first response creates the adapter and layout manager. Later
                        // responses go through refreshList or addList depending on their page.
                        if (adapter == null) {
                            adapter = new MyRecycleViewAdapter(getContext(), lotteryModel.getList());
                            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                            recyclerView.setAdapter(adapter);
                        } else {
                            if (page == 2) {
                                adapter.refreshList(lotteryModel.getList());
                            } else {
                                adapter.addList(lotteryModel.getList());
                            }
                        }
                        // Both the pull spinner and the dialog close whichever branch the reply
                        // took.
                        srlListView.setRefreshing(false);
                        cancelProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed next page is asked for again at the next stop at the bottom.
                        if (page > 2) {
                            // For example, a failed page 4 sets currPage to 3, so the next bottom
                            // stop raises it back to 4; a failed page 2 leaves it at 2.
                            currPage = page - 1;
                        }
                        srlListView.setRefreshing(false);
                        cancelProgressDialog();
                    }
                });
    }

    private void initUI(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        srlListView = (SwipeRefreshLayout) view.findViewById(R.id.srlListView);
        srlListView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull resets the cursor so the reply replaces the list.
                currPage = 2;
                getData();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Bottom test: visible height plus scrolled distance reaches the total height.
                    // With range 3000 and extent 1000, an offset of 2000 gives 3000 >= 3000 and
                    // asks for the next page; an offset of 1900 does not.
                    if (recyclerView.computeVerticalScrollExtent()
                            + recyclerView.computeVerticalScrollOffset() >= recyclerView
                            .computeVerticalScrollRange()) {
                        // The cursor moves before the request is sent; onError moves it back if
                        // that page fails.
                        currPage = currPage + 1;
                        getData();
                    }
                }
            }
        });
    }

    public void buildProgressDialog(Context mContext, String msg) {
        // The dialog is created once and reused; each call only updates the message and shows it
        // again.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    public void cancelProgressDialog() {
        // Dismisses only a dialog that exists and is showing, so extra calls after a reply do
        // nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
