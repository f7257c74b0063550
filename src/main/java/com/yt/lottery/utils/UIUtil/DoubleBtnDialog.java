/*
 * An AlertDialog with a title, a description and two buttons. Cancel closes the dialog, and
 * confirm hands control to a caller-supplied OnClickBtn. The four-argument constructor stores the
 * texts and the callback, and onCreate applies them once the layout is inflated.
 */
package com.yt.lottery.utils.UIUtil;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.yt.lottery.R;

public class DoubleBtnDialog extends AlertDialog {
    private TextView tvTitle;
    private TextView tvDesc;
    private TextView tvCancel;
    private TextView tvMakeSure;
    private String title;
    private String desc;
    private OnClickBtn onClickBtn;
    /**
     * With this constructor, title, desc and callback stay null, so the layout's own texts are
     * shown.
     */
    public DoubleBtnDialog(@NonNull Context context) {
        super(context);
    }

    public  DoubleBtnDialog(@NonNull Context context , String title , String desc , OnClickBtn onClickBtn) {
        super(context);
        this.title = title;
        this.desc = desc;
        this.onClickBtn = onClickBtn;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_double_btn);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvDesc = (TextView) findViewById(R.id.tvDesc);
        tvCancel = (TextView) findViewById(R.id.tvCancel);
        tvMakeSure = (TextView) findViewById(R.id.tvMakeSure);
        // A null or empty text leaves the layout's default text in place instead of blanking it.
        if (!TextUtils.isEmpty(title)){
            tvTitle.setText(title);
        }

        if (!TextUtils.isEmpty(desc)){
            tvDesc.setText(desc);
        }

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Confirm does not dismiss the dialog itself; the callback decides whether to close it.
        tvMakeSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickBtn.onClickMakeSure();
            }
        });
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * This callback is for the confirm button only; cancel is handled inside the dialog.
     */
    public interface OnClickBtn{
        void onClickMakeSure();
    }
}
