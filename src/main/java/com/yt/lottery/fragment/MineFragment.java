/*
 * Builds the profile screen's menu rows and wires each to an action. Two rows open
 * WebViewActivity2 with a title and page address, two start the help and about screens, and exit
 * finishes the host activity. The fault report, version check and cache clean rows first require a
 * network. They then show a progress dialog that loading closes after one second before a fixed
 * toast. The clean row first asks for confirmation through showDialog.
 */
package com.yt.lottery.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.yt.lottery.R;
import com.yt.lottery.activity.AboutInfoActivity;
import com.yt.lottery.activity.HelpActivity;
import com.yt.lottery.activity.WebViewActivity2;
import com.yt.lottery.utils.NetworkUtil;
import com.yt.lottery.utils.UIUtils;

import java.util.Timer;
import java.util.TimerTask;

public class MineFragment extends Fragment {

    private ImageView ivHead;
    private TextView tvName, tvSign;
    private LinearLayout llError, llQushi, llFenxi, llVersion, llClean, llAbout, llHelp, llExit;
    /**
     * Shared by every dialog-showing row; each build replaces it with the dialog UIUtils returns,
     * and loading and onDestroy close whatever it holds at the time.
     */
    private ProgressDialog progressDialog;
    /**
     * Bound to the looper of the thread that constructs the fragment, normally the main thread, so
     * posts from the timer thread run where views may be touched.
     */
    private Handler handler = new Handler();

    public static Fragment newInstance() {
        // The arguments bundle is empty; nothing in this class reads it.
        Bundle bundle = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, null);
        initUI(view);
        return view;
    }

    private void showDialog(String title, String msg) {
        // Cancel only closes the confirmation; confirm shows the cleaning dialog and schedules its
        // closing message before closing the confirmation.
        AlertDialog dialog = new AlertDialog.Builder(getContext()).setIcon(R.drawable.icon_app).setTitle(title).setMessage(msg).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The current dialog is passed in and the returned one kept, so loading later
                // closes this dialog.
                progressDialog = UIUtils.buildProgressDialog(getContext(), "正在清理", progressDialog);
                loading("清理完毕");
                dialog.dismiss();
            }
        }).create();
        dialog.show();
    }

    private void initUI(View view) {
        ivHead = (ImageView) view.findViewById(R.id.ivHead);
        tvName = (TextView) view.findViewById(R.id.tvName);
        tvSign = (TextView) view.findViewById(R.id.tvSign);
        llError = (LinearLayout) view.findViewById(R.id.llError);
        llFenxi = (LinearLayout) view.findViewById(R.id.llFenxi);
        llQushi = (LinearLayout) view.findViewById(R.id.llQushi);
        llVersion = (LinearLayout) view.findViewById(R.id.llVersion);
        llClean = (LinearLayout) view.findViewById(R.id.llClean);
        llAbout = (LinearLayout) view.findViewById(R.id.llAbout);
        llHelp = (LinearLayout) view.findViewById(R.id.llHelp);
        llExit = (LinearLayout) view.findViewById(R.id.llExit);

        llFenxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title and address travel as extras under WebViewActivity2's keys.
                Intent intent = new Intent();
                intent.setClass(getContext(), WebViewActivity2.class);
                intent.putExtra(WebViewActivity2.INTENT_TITLE, "预测分析");
                intent.putExtra(WebViewActivity2.INTENT_URL, "https://m.yuecp.net/index.html#type=url&p=news/index.html");
                startActivity(intent);
            }
        });
        llQushi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getContext(), WebViewActivity2.class);
                intent.putExtra(WebViewActivity2.INTENT_TITLE, "趋势");
                intent.putExtra(WebViewActivity2.INTENT_URL, "http://m.yuecp.net/chart/index.htm");
                startActivity(intent);
            }
        });
        llHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getContext(), HelpActivity.class);
                startActivity(intent);
            }
        });
        llError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a network only a long toast appears and no dialog is opened.
                if (!NetworkUtil.isNetworkAvailable(getContext())) {
                    Toast.makeText(getContext(), "当前网络不可用", Toast.LENGTH_LONG).show();
                } else {
                    progressDialog = UIUtils.buildProgressDialog(getContext(), "正在上传故障信息", progressDialog);
                    loading("上传成功");
                }
            }
        });
        llVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtil.isNetworkAvailable(getContext())) {
                    Toast.makeText(getContext(), "当前网络不可用", Toast.LENGTH_LONG).show();
                } else {
                    // The version text is fixed; the dialog closes after one second and that
                    // message is shown.
                    progressDialog = UIUtils.buildProgressDialog(getContext(), "正在检测版本信息", progressDialog);
                    loading("当前已经是最新版本");
                }
            }
        });
        llClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtil.isNetworkAvailable(getContext())) {
                    Toast.makeText(getContext(), "当前网络不可用", Toast.LENGTH_LONG).show();
                } else {
                    // Cleaning waits for the confirmation dialog; its confirm button starts the
                    // progress dialog.
                    showDialog("清除缓存", "这个操作会将你本地已经缓存好的图片等资源删除，确定要清除缓存吗？");
                }
            }
        });
        llAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getContext(), AboutInfoActivity.class);
                startActivity(intent);
            }
        });
        llExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exit closes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });
    }

    // Closes the progress dialog after one second and then shows the message.
    private void loading(final String msg) {
        // A new Timer per call, so quick repeated taps schedule several tasks; each one closes
        // whatever dialog the field holds when it runs.
        final Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // The task runs on the timer's own thread, so the dialog and toast work is posted
                // to the handler.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The single task has run, so cancelling ends this timer's thread.
                        timer.cancel();
                        UIUtils.cancelProgressDialog(progressDialog);
                        // An empty or null message closes the dialog without showing a toast, and
                        // so does a fragment already destroyed, which has no context.
                        if(!TextUtils.isEmpty(msg) && getContext() != null) Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
                    }
                });
            }
        };
        // Delay of 1000 milliseconds before the task runs once.
        timer.schedule(task, 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog goes with the screen; a timer that fires later finds it closed.
        UIUtils.cancelProgressDialog(progressDialog);
    }
}
