// Stand-in for XXPermissions (not served here): checks with ContextCompat.checkSelfPermission and
// asks through Android's own runtime request (ActivityCompat.requestPermissions, here by way of the
// activity's result registry, which hands the answer back), then calls onGranted with the granted
// ones and onDenied with the rest. MANAGE_EXTERNAL_STORAGE is a special permission that no runtime
// request can grant: on Android 11+ it counts as granted when Environment.isExternalStorageManager
// says so for the primary storage (the user allowed "all files access" in settings; under
// Robolectric that app-op is allowed unless ShadowAppOpsManager sets it), before Android 11 when
// WRITE_EXTERNAL_STORAGE is granted; when missing it is answered denied for good (never = true),
// and startPermissionActivity opens the settings page that grants it.
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class XXPermissions {
    private static final int REQUEST_CODE = 1025;
    private static int requests;
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();
    private ActivityResultLauncher<String[]> launcher;

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... permissions) {
        Collections.addAll(this.permissions, permissions);
        return this;
    }

    public static boolean isGranted(Context context, String permission) {
        if (Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                    ? Environment.isExternalStorageManager(Environment.getExternalStorageDirectory())
                    : isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void request(OnPermissionCallback callback) {
        List<String> ask = new ArrayList<>();
        for (String p : permissions) {
            if (!Permission.MANAGE_EXTERNAL_STORAGE.equals(p) && !isGranted(activity, p)) ask.add(p);
        }
        if (ask.isEmpty()) {
            answer(new HashMap<>(), callback);
            return;
        }
        launcher = ((ComponentActivity) activity).getActivityResultRegistry().register("XXPermissions#" + requests++,
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher.unregister();
                    answer(result, callback);
                });
        launcher.launch(ask.toArray(new String[0]));
    }

    private void answer(Map<String, Boolean> result, OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>(), denied = new ArrayList<>();
        boolean never = false;
        for (String p : permissions) {
            Boolean answer = result.get(p);
            if (answer != null ? answer : isGranted(activity, p)) {
                granted.add(p);
            } else {
                denied.add(p);
                never |= Permission.MANAGE_EXTERNAL_STORAGE.equals(p)
                        || !ActivityCompat.shouldShowRequestPermissionRationale(activity, p);
            }
        }
        if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
        if (!denied.isEmpty()) callback.onDenied(denied, never);
    }

    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        Uri uri = Uri.parse("package:" + activity.getPackageName());
        boolean special = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                && permissions.contains(Permission.MANAGE_EXTERNAL_STORAGE);
        activity.startActivityForResult(new Intent(special ? Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION
                : Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri), REQUEST_CODE);
    }
}
