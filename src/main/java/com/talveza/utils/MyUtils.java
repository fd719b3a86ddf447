/*
 * Holds one click throttle shared by every caller, plus the logout sequence.
 */
package com.talveza.utils;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.talveza.base.ActivityStashManager;
import com.talveza.bean.UserInfoBean;
import com.talveza.constent.Constent;

public class MyUtils {
    /**
     * Starting at -1000 lets the very first click pass, because elapsed time since boot minus
     * -1000 is at least 1000.
     */
    private static long lastClickTime = -1000;

    /**
     * 1秒内重复点击返回true
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < 1000) return true;
        // Only accepted clicks move the timestamp, so the one-second window runs from the last
        // click that got through.
        lastClickTime = now;
        return false;
    }

    /**
     * 退出登录：清除登录信息，关闭所有页面，回到启动页（StartPageAty）
     */
    public static void logOut(Context context) {
        Constent.setToken("");
        Constent.setUserId("");
        Constent.setUserBean(new UserInfoBean());
        ActivityStashManager.getInstance().finishAllActivity();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // NEW_TASK allows starting from a non-Activity context, and CLEAR_TASK empties the task so
        // Back cannot return to logged-in pages.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
