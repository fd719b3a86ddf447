/*
 * Streams an HTTP GET body to a file through one shared OkHttp client. It reports whole-percent
 * progress, then a final success or failure, to a listener. downloadImg and downloadApk only
 * choose the target file and then share download. The image variant also asks the media scanner to
 * index the saved file before passing success on.
 */
package com.talveza.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 文件下载，回调在子线程
 */
public class DownloadUtil {
    private static final DownloadUtil INSTANCE = new DownloadUtil();
    private final OkHttpClient client = new OkHttpClient();

    public static DownloadUtil get() {
        return INSTANCE;
    }

    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        void onDownloading(int progress);

        void onDownloadFailed(Exception e);
    }

    /**
     * 图片保存到 外部存储/Pictures 并通知图库
     */
    public void downloadImg(Context context, String url, OnDownloadListener listener) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // The name is the current time in milliseconds, so saves made in different milliseconds
        // don't overwrite each other.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        download(url, file, new OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                listener.onDownloadSuccess(file);
            }

            @Override
            public void onDownloading(int progress) {
                listener.onDownloading(progress);
            }

            @Override
            public void onDownloadFailed(Exception e) {
                listener.onDownloadFailed(e);
            }
        });
    }

    public void downloadApk(Activity activity, String url, OnDownloadListener listener) {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        dir.mkdirs();
        // The name is fixed, so each APK download replaces the previous update.apk;
        // FileOutputStream truncates an existing file.
        download(url, new File(dir, "update.apk"), listener);
    }

    private void download(String url, File file, OnDownloadListener listener) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // A non-2xx reply closes the response and fails with its status code before any
                // output stream opens, so no file is written.
                if (!response.isSuccessful()) {
                    response.close();
                    listener.onDownloadFailed(new IOException("HTTP " + response.code()));
                    return;
                }
                // try-with-resources closes the response and both streams before onDownloadSuccess
                // runs below, so the file is complete when the listener sees it.
                try (Response res = response; InputStream is = res.body().byteStream();
                     OutputStream os = new FileOutputStream(file)) {
                    long total = res.body().contentLength();
                    long sum = 0;
                    int len, last = -1;
                    byte[] buf = new byte[8192];
                    while ((len = is.read(buf)) != -1) {
                        os.write(buf, 0, len);
                        sum += len;
                        // An unknown length (contentLength of -1) reports 0 throughout. Example:
                        // with a total of 50000, a first 8192-byte read gives 819200 / 50000 = 16.
                        int progress = total > 0 ? (int) (sum * 100 / total) : 0;
                        // Only changes in the whole percentage are reported, so a large file
                        // yields one call per percent rather than one per 8 KB chunk.
                        if (progress != last) {
                            last = progress;
                            listener.onDownloading(progress);
                        }
                    }
                } catch (Exception e) {
                    // A failure during the copy is reported and returns early, so success is not
                    // also called.
                    listener.onDownloadFailed(e);
                    return;
                }
                listener.onDownloadSuccess(file);
            }
        });
    }
}
