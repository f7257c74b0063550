/*
 * Shows a spinner ProgressDialog, creating one or reusing the one passed in, and hides it only
 * when it is showing.
 */
package com.yt.lottery.utils;

import android.app.ProgressDialog;
import android.content.Context;

public class UIUtils {

    /**
     * loadingview
     */
    public static ProgressDialog buildProgressDialog(Context mContext, String title,
                                               ProgressDialog progressDialog){
        // A dialog that is passed in keeps its old style, and only a new one gets the spinner
        // style. In both cases the message is replaced and the dialog is shown.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage(title);//设置内容
        progressDialog.setCancelable(true);
        progressDialog.show();
        return progressDialog;
    }

    /**
     * 去掉progress
     */
    public static void cancelProgressDialog(ProgressDialog progressDialog){
        if(progressDialog!=null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
