/*
 * Downloads an app package as soon as the dialog is created, saves it to a fixed file on external
 * storage, and starts the system installer. onCreate inflates the layout and calls loadFile. The
 * network interceptor wraps each response body in a FileResponseBody. The FileCallback subclass
 * gets progress through onLoading and the saved file through onSuccess. Before installing,
 * isSignedLikeThisApp compares the package name and signing certificates with the installed app,
 * and a mismatch deletes the file. Success, mismatch and failure all dismiss the dialog, and each
 * shows a toast.
 */
package com.yt.lottery.utils.UIUtil;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.yt.lottery.R;
import com.yt.lottery.retrofit.file.FileCallback;
import com.yt.lottery.retrofit.file.FileResponseBody;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Url;

public class UpdateAppDialog extends AlertDialog {
    private Context mContext;
    private ProgressBar progressBar;

    // 建议写在配置文件中
    private static String destFileDir = Environment.getExternalStorageDirectory() + "/nice";
    private String destFileName = "new.apk";

    public UpdateAppDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_app);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        loadFile("http://apk-bucket.example/app-release.apk");
    }

    /**
     * The builder is reused across calls; each call sets the base URL again and builds a new
     * Retrofit with a fresh OkHttpClient.
     */
    private Retrofit.Builder retrofit;
    private void loadFile(String url) {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder();
        }
         // IFileLoad takes its address through @Url, so the absolute url passed in replaces the
         // base URL.
         retrofit.baseUrl("http://apk-bucket.example")
                 .client(initOkHttpClient())
                 .build().create(IFileLoad.class)
                 .loadFile(url)
                 .enqueue(new FileCallback(destFileDir, destFileName) {
                     @Override
                     public void onSuccess(File file) {
                         Log.d("DownLoadSercice", "请求成功");

                         // Only a package with this app's package name and the same signing
                         // certificates reaches the installer; anything else is deleted before the
                         // toast.
                         if (!isSignedLikeThisApp(file)) {
                             file.delete();
                             dismiss();
                             Toast.makeText(mContext,"安装包下载失败",Toast.LENGTH_LONG).show();
                             return;
                         }

                         Toast.makeText(mContext,"安装包下载成功",Toast.LENGTH_LONG).show();

                         dismiss();

                         // installApk starts the activity through mContext, not the dialog, so the
                         // launch does not depend on the dialog still showing.
                         installApk(file);
                     }

                     @Override
                     public void onLoading(long progress, long total) {
                         // Multiplying before dividing keeps whole percents: 512 of 2048 bytes
                         // gives 51200 / 2048 = 25.
                         int newProgress = (int)(progress*100/total);
                         progressBar.setProgress(newProgress);
                     }

                     @Override
                     public void onFailure(Call<ResponseBody> call, Throwable t) {
                         Log.d("DownLoadSercice", "请求失败");

                         dismiss();
                         Toast.makeText(mContext,"安装包下载失败",Toast.LENGTH_LONG).show();
                     }
                 });
    }

    /**
     * Returns false when the archive cannot be parsed, carries no signatures, or names another
     * package. It also returns false when the installed app is not found or has no signatures.
     * Comparing sets means certificate order does not matter, but both sides must hold the same
     * certificates.
     */
    private boolean isSignedLikeThisApp(File file) {
        PackageManager pm = mContext.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !mContext.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null) {
                return false;
            }
            return new HashSet<>(Arrays.asList(installed.signatures))
                    .equals(new HashSet<>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 启动系统安装apk
     * @param file
     */
    private void installApk(File file) {
        // A file Uri with the package-archive MIME type routes the intent to the system installer.
        Uri fileUri = Uri.fromFile(file);
        Intent instal = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the installer start from a Context that need not be an Activity.
        instal.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        instal.setDataAndType(fileUri,
                "application/vnd.android.package-archive");
        mContext.startActivity(instal);
    }


    public interface IFileLoad {
        @GET
        Call<ResponseBody> loadFile(@Url String url);
    }

    private OkHttpClient initOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(100000, TimeUnit.SECONDS);
        // Because this is a network interceptor, it wraps the body of every response read from the
        // network, including this download.
        builder.networkInterceptors().add(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response originalResponse = chain.proceed(chain.request());
                return originalResponse.newBuilder()
                        .body(new FileResponseBody(originalResponse))
                        .build();
            }
        });
        return builder.build();
    }
}
