/*
 * Colors the status bar; the translucent-status flag is cleared and system bar backgrounds are
 * enabled first, because setStatusBarColor takes effect only in that state.
 */
package com.talveza.utils;

import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtils {
    public static void setStatusColor(Window window, int color) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }
}
