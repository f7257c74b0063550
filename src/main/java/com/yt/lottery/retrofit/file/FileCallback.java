/*
 * Retrofit callback that checks the answer, streams the body into destFileDir/destFileName in
 * saveFile and posts each outcome to a main-looper handler. All posts come from one thread in
 * order, so every onLoading runs before onSuccess.
 */
package com.yt.lottery.retrofit.file;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Writes a download into destFileDir/destFileName, reporting onLoading as bytes are written and
 * then onSuccess; a failed call, an error answer or a write error goes to onFailure. The
 * callbacks run on the main thread.
 */
public abstract class FileCallback implements Callback<ResponseBody> {
    private final String destFileDir;
    private final String destFileName;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    public abstract void onSuccess(File file);

    public abstract void onLoading(long progress, long total);

    @Override
    public void onResponse(final Call<ResponseBody> call, final Response<ResponseBody> response) {
        try {
            // A non-2xx status or a missing body becomes an IOException carrying the status code,
            // so it takes the same onFailure path as a write error.
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code());
            }
            final File file = saveFile(response.body());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onSuccess(file);
                }
            });
        } catch (final IOException e) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onFailure(call, e);
                }
            });
        }
    }

    private File saveFile(ResponseBody body) throws IOException {
        File dir = new File(destFileDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, destFileName);
        // contentLength is -1 when the server sends no length, and onLoading then receives -1 as
        // the total.
        final long total = body.contentLength();
        byte[] buffer = new byte[2048];
        long sum = 0;
        // try-with-resources closes both streams whether the copy ends or throws. An existing file
        // of the same name is overwritten.
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                sum += len;
                // Copied into a final local because the posted Runnable needs a fixed value while
                // sum keeps growing. With full 2048-byte reads, a 5000-byte body reports 2048,
                // then 4096, then 5000.
                final long progress = sum;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onLoading(progress, total);
                    }
                });
            }
        }
        return file;
    }
}
