/*
 * Reads asset text and turns picker URIs into local files, both through one 8 KB stream copy. On
 * an I/O failure, callers get an empty string or null instead of an exception.
 */
package com.talveza.utils;

import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {
    /**
     * 读取assets中的文本文件
     */
    public static String getAssetsTStr(String fileName, Context context) {
        try (InputStream is = context.getAssets().open(fileName)) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            copy(is, bos);
            // All bytes are collected before decoding as UTF-8, which keeps multibyte characters
            // intact across buffer boundaries.
            return bos.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * file:// 直接取路径；content:// 复制到缓存目录后返回该文件，失败返回null
     */
    public static File uri2File(Uri uri, Context context) {
        if ("file".equals(uri.getScheme())) {
            // File URIs are not copied; the returned File points at the original path.
            return new File(uri.getPath());
        }
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
        // Example: an image/png URI yields a name like millis_hash.png in the cache directory. An
        // unknown MIME type falls back to .jpg.
        File file = new File(context.getCacheDir(), System.currentTimeMillis() + "_" + uri.hashCode() + "." + (ext == null ? "jpg" : ext));
        try (InputStream is = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(file)) {
            copy(is, os);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Leaves both streams open; callers close them with try-with-resources.
     */
    private static void copy(InputStream is, OutputStream os) throws IOException {
        byte[] buf = new byte[8192];
        int len;
        while ((len = is.read(buf)) != -1) {
            os.write(buf, 0, len);
        }
    }
}
