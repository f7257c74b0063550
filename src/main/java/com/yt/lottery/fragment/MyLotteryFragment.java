/*
 * Shows one category's lottery results as a paged list of 20 rows per request, with
 * pull-to-refresh and loading of further pages when scrolling reaches the bottom. newInstance
 * stores the category id in the arguments, onCreate reads it back and opens the spinner dialog,
 * and each onCreateView wires the views and asks for page 1 through getData. getData is the only
 * path to the server. Its reply handler creates the adapter, replaces its rows and plays confetti,
 * or appends rows, and then clears both the pull spinner and the dialog. currPage is shared by the
 * refresh, scroll and reply handlers, so each request captures its page before it is sent.
 */
package com.yt.lottery.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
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

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

public class MyLotteryFragment extends Fragment {
    /**
     * Argument key shared by newInstance, which writes the category id, and onCreate, which reads
     * it back.
     */
    private static String CATEGORY_ID = "category_id";
    private MyItemAdapter adapter;
    /**
     * Page that the next getData call asks for, starting at 1; refresh resets it and a failed
     * later page rolls it back.
     */
    private int currPage;
    private ListView listView;
    private ProgressDialog progressDialog;
    private SwipeRefreshLayout srlListView;
    private KonfettiView viewKonfetti;
    /**
     * Category id sent with every request; stays 1 when the fragment was built without arguments.
     */
    private int id = 1;

    /**
     * The id goes into the arguments rather than a constructor parameter, so onCreate can read it
     * again when the system recreates the fragment.
     */
    public static Fragment newInstance(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt(CATEGORY_ID, id);
        MyLotteryFragment fragment = new MyLotteryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // The dialog is shown before any request is sent; a reply or a failure dismisses it.
        buildProgressDialog(getContext(), "加载中...");
        if (bundle != null) {
            this.id = bundle.getInt(CATEGORY_ID);
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so no layout params from a container are applied to the root
        // view.
        View view = inflater.inflate(R.layout.fragment_my_lottery, null);
        initUI(view);
        // Every new view starts again from page 1; if an adapter survives from an earlier view,
        // the reply replaces its rows.
        this.currPage = 1;
        getData();
        return view;
    }

    /**
     * One dialog per fragment: the first call creates it, and later calls only change the message
     * and show it again; setCancelable lets the user close it with back.
     */
    public void buildProgressDialog(Context mContext, String msg) {
        if (this.progressDialog == null) {
            this.progressDialog = new ProgressDialog(mContext);
            this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        this.progressDialog.setMessage(msg);
        this.progressDialog.setCancelable(true);
        this.progressDialog.show();
    }

    /**
     * Does nothing when no dialog was built or it is already hidden, so both reply paths can call
     * it every time.
     */
    public void cancelProgressDialog() {
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    private void initUI(View view) {
        this.listView = (ListView) view.findViewById(R.id.listview);
        // A new view of this fragment shows the adapter it already has; the first has none yet.
        this.listView.setAdapter(this.adapter);
        this.viewKonfetti = (KonfettiView) view.findViewById(R.id.viewKonfetti);
        this.srlListView = (SwipeRefreshLayout) view.findViewById(R.id.srlListView);
        // A pull asks for page 1 again; its reply takes the refreshList branch in getData, which
        // also plays the confetti.
        this.srlListView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                MyLotteryFragment.this.currPage = 1;
                MyLotteryFragment.this.getData();
            }
        });
        // Only the change to the idle state is checked, so a fling that ends on the last row sends
        // one request; onScroll is left empty.
        this.listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // Load the next page once scrolling stops at the last item
                if (scrollState == SCROLL_STATE_IDLE && absListView.getLastVisiblePosition() == absListView.getCount() - 1) {
                    // Each stop at the bottom requests one more page.
                    MyLotteryFragment.this.currPage++;
                    MyLotteryFragment.this.getData();
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    private void getData() {
        // Pages hold 20 rows. Results are observed on the main thread because the handler touches
        // views. The reply is placed by the page it was asked for.
        final int page = this.currPage;
        ApiClient.getInstance().apiService.getShuangseqiuList(this.id, page, 20).compose(RxJavaHelper.observeOnMainThread()).subscribe(new BaseSubscriber<LotteryModel>() {
            @Override
            public void onNext(LotteryModel lotteryModel) {
                super.onNext(lotteryModel);
                // On the first reply there is no adapter yet, so one is built from this page's
                // rows and set on the list, whichever page was asked for.
                if (MyLotteryFragment.this.adapter == null) {
                    MyLotteryFragment.this.adapter = new MyItemAdapter(lotteryModel.getList());
                    MyLotteryFragment.this.listView.setAdapter(MyLotteryFragment.this.adapter);
                } else if (page == 1) {
                    // Page 1 with an existing adapter means a pull or a new view: the rows are
                    // replaced rather than appended.
                    MyLotteryFragment.this.adapter.refreshList(lotteryModel.getList());
                    MyLotteryFragment.this.showDuang();
                } else {
                    // Later pages are appended after the rows already shown, so with full pages
                    // the list grows 20, 40, 60 rows.
                    MyLotteryFragment.this.adapter.addList(lotteryModel.getList());
                }
                // Both indicators are cleared here and in onError, so neither stays on after a
                // request ends.
                MyLotteryFragment.this.srlListView.setRefreshing(false);
                MyLotteryFragment.this.cancelProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed next page is asked for again at the next stop at the bottom.
                if (page > 1) {
                    // For example, a failed page 3 sets currPage back to 2, and the next stop at
                    // the bottom raises it to 3 again; a failed page 1 leaves currPage at 1.
                    MyLotteryFragment.this.currPage = page - 1;
                }
                MyLotteryFragment.this.srlListView.setRefreshing(false);
                MyLotteryFragment.this.cancelProgressDialog();
            }
        });
    }

    private void showDuang() {
        // Streams confetti from a strip above the top edge, x from -50 to 110 at y -50. It emits
        // 300 particles per second for 1.5 seconds, at directions from 0 to 159 degrees and speeds
        // from 5 to 25, and each particle fades out within 5 seconds.
        this.viewKonfetti.build().addColors(Color.YELLOW, Color.GREEN, Color.MAGENTA, Color.DKGRAY, Color.RED, Color.BLUE).setDirection(0.0d, 159.0d).setSpeed(5.0f, 25.0f).setFadeOutEnabled(true).setTimeToLive(5000L).addShapes(Shape.RECT, Shape.CIRCLE).addSizes(new Size(6, 5.0f)).setPosition(-50.0f, 110.0f, -50.0f, -50.0f).stream(300, 1500L);
    }
}
