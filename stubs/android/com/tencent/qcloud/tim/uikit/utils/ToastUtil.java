// Stand-in for the old TUIKit UI (not served): its toast helper. The kit's init, which kept the application, is not here, so the
// application comes from the framework.
package com.tencent.qcloud.tim.uikit.utils;

import android.app.ActivityThread;
import android.widget.Toast;

public class ToastUtil {
    public static void toastLongMessage(String message) {
        Toast.makeText(ActivityThread.currentApplication(), message, Toast.LENGTH_LONG).show();
    }
}
