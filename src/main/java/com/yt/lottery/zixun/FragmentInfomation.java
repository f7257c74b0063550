/*
 * Shows a paged news list for one category in a ListView inside a SwipeRefreshLayout. newInstance
 * stores the category id in the arguments, onCreate reads it and shows a loading dialog, and
 * onCreateView builds the views and requests the first page. getData requests currPage:
 * pull-to-refresh resets it to 2, and a stop at the bottom row raises it. Each reply creates the
 * adapter, replaces its list or appends to it, then stops the spinner and hides the dialog.
 */
package com.yt.lottery.zixun;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.yt.lottery.R;
import com.yt.lottery.adapter.MyItemAdapter;
import com.yt.lottery.model.LotteryModel;
import com.yt.lottery.retrofit.ApiClient;
import com.yt.lottery.retrofit.BaseSubscriber;
import com.yt.lottery.retrofit.RxJavaHelper;
import com.yt.lottery.utils.UIUtils;

public class FragmentInfomation extends Fragment{

    /**
     * This is the argument key for the category id.
     */
    private static String CATEGORY_ID = "category_id";
    private int id = 1;

    private ListView listView;
    private SwipeRefreshLayout srlListView;

    private ProgressDialog progressDialog;
    /**
     * Page 2 counts as the first page here: a reply for page 2 replaces the list, and replies for
     * higher pages append.
     */
    private int currPage;
    private MyItemAdapter adapter;

    /**
     * The id travels in the arguments Bundle, so it is still there when the framework recreates
     * the fragment.
     */
    public static Fragment newInstance(int id){
        Bundle args = new Bundle();
        args.putInt(CATEGORY_ID,id);
        FragmentInfomation fragmentInfomation = new FragmentInfomation();
        fragmentInfomation.setArguments(args);
        return fragmentInfomation;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // The dialog is shown before any view exists and stays up until the first reply or error.
        progressDialog = UIUtils.buildProgressDialog(getContext(),"加载中...",progressDialog);

        // Without arguments, id keeps its default of 1.
        if (args != null){
           id = args.getInt(CATEGORY_ID);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_infomation,null);

        initUI(view);

        // The initial load starts at page 2, the same page a refresh uses.
        currPage = 2;
        getData();

        return view;
    }

    private void getData(){
        // The reply is placed by the page it was asked for, even if currPage moved on meanwhile.
        final int page = currPage;
        ApiClient.getInstance().apiService.getShuangseqiuList(id, page, 20).compose(RxJavaHelper.<LotteryModel>observeOnMainThread())
                .subscribe(new BaseSubscriber<LotteryModel>() {
                    @Override
                    public void onNext(LotteryModel lotteryModel) {
                        super.onNext(lotteryModel);
                        // The first reply creates the adapter, whichever page it came from. After
                        // that, page 2 replaces the list and later pages append. For example, a
                        // refresh sets page 2 and its reply replaces the list; the next stop at
                        // the bottom asks for page 3, and that reply is appended.
                        if (adapter == null) {
                            adapter = new MyItemAdapter(lotteryModel.getList());
                            listView.setAdapter(adapter);
                        } else if (page == 2) {
                            adapter.refreshList(lotteryModel.getList());
                        } else {
                            adapter.addList(lotteryModel.getList());
                        }
                        // Success and error both clear the spinner and the dialog, so neither
                        // stays up after a reply.
                        srlListView.setRefreshing(false);
                        UIUtils.cancelProgressDialog(progressDialog);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed next page is asked for again at the next stop at the bottom.
                        if (page > 2) {
                            // For example, if page 4 fails, currPage drops to 3 and the next stop
                            // raises it back to 4.
                            currPage = page - 1;
                        }
                        srlListView.setRefreshing(false);
                        UIUtils.cancelProgressDialog(progressDialog);
                    }
                });
    }

    private void initUI(View view) {
        listView = (ListView) view.findViewById(R.id.listView);
        // A new view of this fragment shows the adapter it already has; the first has none yet.
        listView.setAdapter(adapter);
        srlListView = (SwipeRefreshLayout) view.findViewById(R.id.srlListView);
        srlListView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 2 makes the reply replace the list instead of appending to
                // it.
                currPage = 2;
                getData();
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // Each stop at the last row requests the next page.
                if (scrollState == SCROLL_STATE_IDLE && absListView.getLastVisiblePosition() == absListView.getCount() - 1) {
                    // currPage is raised before getData runs, so the request captures the new page
                    // number.
                    currPage++;
                    getData();
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }
}
