/*
 * Keeps one static Toast and cancels it before showing a new centred short toast, so rapid calls
 * replace the visible message instead of queueing.
 */
package com.talveza.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtil {
    static Toast toast;

    public static void showMessage(Context context, String str) {
        // The first call creates an empty Toast only so that cancel() has a non-null target.
        if (toast == null) {
            toast = new Toast(context);
        }
        try {
            toast.cancel();
            toast = Toast.makeText(context, str, Toast.LENGTH_SHORT);
            toast.setText(str);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } catch (Exception e) {
        }
    }
}
