/*
 * Captures the current activity window as a JPEG and saves it under the Pictures folder of
 * external storage, reporting the outcome through a CallBack and also returning the File. The
 * decor view's drawing cache is turned into a bitmap and compressed at quality 50 into memory. It
 * is then streamed into a file named after the current time in milliseconds.
 */
package com.talveza.network;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class DownloadImgUtils {

    /**
     * onSuc receives the saved path relative to the external storage root. onFail receives a
     * user-facing message.
     */
    public interface CallBack {
        void onSuc(String imgFile);

        void onFail(String msg);
    }

    /**
     * 截屏并保存
     */
    public static File screenShotWholeScreen(Activity activity, CallBack back) {

        View dView = activity.getWindow().getDecorView();
        // The drawing cache has to be enabled and built before getDrawingCache returns the
        // rendered window.
        dView.setDrawingCacheEnabled(true);
        dView.buildDrawingCache();
        Bitmap bmp = Bitmap.createBitmap(dView.getDrawingCache());
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 50 on the 0–100 JPEG scale, written to memory before any file is opened.
        bmp.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() +
                "/Pictures/";
        String fileName = System.currentTimeMillis() + ".jpeg";
        File f = new File(filePath);
        File saveFile = null;
        FileOutputStream fileOutputStream = null;
        boolean saved = false;
        try {
            // The mkdirs result is not checked. A failure shows up as an exception when the
            // FileOutputStream is opened, and the catch block handles it.
            if (!f.exists())
                f.mkdirs();
            saveFile = new File(filePath + "/" + fileName);
            fileOutputStream = new FileOutputStream(saveFile);

            InputStream is = new ByteArrayInputStream(baos.toByteArray());
            // Copies the in-memory JPEG in 100 KB (102400-byte) chunks until read returns -1.
            byte[] buff = new byte[100 * 1024];
            int len = 0;
            while ((len = is.read(buff)) != -1) {
                fileOutputStream.write(buff, 0, len);
            }
            fileOutputStream.close();
            // Set only after the stream has closed without error.
            saved = true;


        } catch (Exception e) {
            // Closes the stream if it was opened and reports failure. saved stays false, so the
            // finally block adds no second callback.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Exception ignored) {
                }
            }
            back.onFail("图片保存失败！");
            e.printStackTrace();
        } finally {
            // Success needs both a completed write and an existing Pictures directory. A completed
            // write with the directory gone reports failure.
            if (saved && f.exists()) {
                // The saved file's path is passed on with the external storage root removed, e.g.
                // "<root>/Pictures/1700000000000.jpeg" becomes "/Pictures/1700000000000.jpeg".
                back.onSuc(saveFile.getPath().replace(Environment.getExternalStorageDirectory()
                        .getAbsolutePath(), ""));
                Log.w("imgFile", saveFile.toString());
            } else if (saved) {
                back.onFail("图片保存失败！");
            }

        }
        // Null only if an exception is thrown before saveFile is assigned. Otherwise the File is
        // returned even when writing failed.
        return saveFile;
    }
}
