/*
 * Opens the system package installer for the APK at the given path.
 */
package com.talveza.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 调起系统安装器安装apk
 */
public class InstallUtil {
    private final Activity activity;
    private final String apkPath;

    public InstallUtil(Activity activity, String apkPath) {
        this.activity = activity;
        this.apkPath = apkPath;
    }

    public void install() {
        File file = new File(apkPath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android 7, file URIs can't be shared with other apps, so a FileProvider URI is
            // used instead. It needs a provider declared with the authority package name plus
            // .fileprovider. The read grant lets the installer open it.
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        activity.startActivity(intent);
    }
}
