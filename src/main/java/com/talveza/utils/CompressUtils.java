/*
 * Compresses images with the me.shouheng compress library into the app's external Pictures
 * directory, at quality 60 by default and within a 1080x1080 bound. Each single-file overload ends
 * in compress(Context, File, int, listener), which forwards the library's success and error
 * callbacks to ImgCompressListener. The list variant compresses paths one after another through
 * chained callbacks, keeps results in input order and passes http paths through unchanged.
 */
package com.talveza.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.shouheng.compress.Compress;
import me.shouheng.compress.listener.CompressListener;
import me.shouheng.compress.strategy.Strategies;

//压缩
public class CompressUtils {
    public interface ImgCompressListener {
        void onSucess(File file);

        void onError(Throwable e);
    }

    private static final int MAX_WIDTH = 1080;
    private static final int MAX_HEIGHT = 1080;
    private static final int BASE_QUALITY = 60;

    public static void compress(Context context, File file, ImgCompressListener imgCompressListener) {
        compress(context, file, BASE_QUALITY, imgCompressListener);
    }

    public static void compress(Context context, String path, int quality, ImgCompressListener imgCompressListener) {
        File file = new File(path);
        compress(context, file, quality, imgCompressListener);
    }

    public static void compress(Context context, String path, ImgCompressListener imgCompressListener) {
        compress(context, path, BASE_QUALITY, imgCompressListener);
    }

    public static void compress(Context context, File file, int quality, ImgCompressListener imgCompressListener) {
        ContextWrapper cw = new ContextWrapper(context);
        // getExternalFilesDir can return null when external storage is unavailable, and getPath on
        // it would then throw.
        File absolutePath = cw.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        Compress compress = Compress.Companion.with(context, file);
        compress.setQuality(quality)
            .setTargetDir(absolutePath.getPath())
            .setCompressListener(new CompressListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(File file) {
                    imgCompressListener.onSucess(file);
                }

                @Override
                public void onError(Throwable e) {
                    imgCompressListener.onError(e);
                }
            });
        compress.strategy(Strategies.INSTANCE.compressor())
            .setConfig(Bitmap.Config.ARGB_8888)
            .setMaxHeight(MAX_HEIGHT)
            .setMaxWidth(MAX_WIDTH)
            .setScaleMode(1)
            .launch();
    }

    public static boolean ishttpUrl(String url){
        if (StringUtils.isEmpt(url)) {
            return false;
        }
        return StringUtils.getFirstStr(url, 4).equals("http");
    }

    public interface ImgCompressListListener {
        void onFinish(List<String> imgFiles);
    }

    public static void compress(Context context, List<String> paths, ImgCompressListListener imgCompressListListener) {
        List<String> listResult = new ArrayList<>();
        // Filling every slot first lets each callback set its result by index, so the output order
        // matches the input order even though items finish one at a time.
        for (int i = 0; i < paths.size(); i++) {
            listResult.add("");
        }
        compressItem(context, paths, listResult, imgCompressListListener, 0);
    }

    private static void compressItem(final Context context, final List<String> paths, final List<String> listResult, final ImgCompressListListener imgCompressListListener, final int position) {
        // Ends once position passes the last index, so an empty list calls onFinish at once with
        // an empty result.
        if (position > paths.size() - 1) {
            imgCompressListListener.onFinish(listResult);
            return;
        } else {
            // Remote paths are copied into the result without compression.
            if (ishttpUrl(paths.get(position))) {
                listResult.set(position, paths.get(position));
                compressItem(context, paths, listResult, imgCompressListListener, position + 1);
                return;
            }
            compress(context, paths.get(position), new ImgCompressListener() {
                @Override
                public void onSucess(File file) {
                    listResult.set(position, file.getPath());
                    compressItem(context, paths, listResult, imgCompressListListener, position + 1);
                }

                @Override
                public void onError(Throwable e) {
                    // On failure the original path is kept, so the list still holds one entry per
                    // input and the chain goes on to the next item.
                    listResult.set(position, paths.get(position));
                    compressItem(context, paths, listResult, imgCompressListListener, position + 1);
                }
            });
        }
    }
}
