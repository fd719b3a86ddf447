/*
 * Keeps one progress dialog in a static field, so repeated show calls reuse it, and
 * closeProgressDialog both dismisses it and forgets it. The shorter show overloads fall through to
 * showProgressDialog(Activity, String, int), using R.string.wait and cancel type 0 as defaults.
 */
package com.talveza.dialog;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.talveza.R;

public class ProgressDialogUtil {
    private static MyProgressDialog mMyProgressDialog = null;
    private static final int SHOW_PROGRESS = 793;

    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SHOW_PROGRESS:

                    break;
            }
        }
    };
    /**
     * 获得mMyProgressDialog对象
     */
    public static MyProgressDialog getmMyProgressDialog() {
        return mMyProgressDialog;
    }

    /**
     * 关闭进度条
     */
    public static void closeProgressDialog() {
        // The reference is cleared whether or not the dialog is still showing.
        if (mMyProgressDialog != null) {
            if (mMyProgressDialog.isShowing()) {
                mMyProgressDialog.dismiss();
            }
            mMyProgressDialog = null;
        }
    }

    public static MyProgressDialog showProgressDialog(Activity context) {
        return showProgressDialog(context, 0);
    }

    public static MyProgressDialog showProgressDialog(Activity context,String title) {
        return showProgressDialog(context, title, 0);
    }

    public static MyProgressDialog showProgressDialog(Activity context, int cancelType) {
        return showProgressDialog(context,
                context.getString(R.string.wait), cancelType);
    }


    /**
     * 显示提示对话框
     *
     * @param context
     * @param title
     * @param cancelType 0-按返回键可取消，1-按返回键可取消并同时触发Activity的返回，其他-不能取消
     */
    public static MyProgressDialog showProgressDialog(Activity context,
                                                      String title, int cancelType) {
        // A dialog that is already showing is returned as it is, with its message, cancelable flag
        // and back callback untouched.
        if (mMyProgressDialog != null && mMyProgressDialog.isShowing()) {
            return mMyProgressDialog;
        }
        // The message is set only on creation, so a kept instance that is not showing reappears
        // with its old message. If no instance exists and the activity is finishing, nothing is
        // created and null is returned.
        if (mMyProgressDialog == null && !context.isFinishing()) {
            mMyProgressDialog = new MyProgressDialog(context);
            mMyProgressDialog.setMessage(title);
        }
        if (mMyProgressDialog != null) {
            // Example: cancelType 1 gives setCancelable(true) and registers the activity's
            // onBackPressed; cancelType 2 gives setCancelable(false).
            mMyProgressDialog.setCancelable((cancelType == 0 || cancelType == 1));
            if (!context.isFinishing()) {
                try {
                    mMyProgressDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The back callback is only ever set, never cleared, so it stays on this instance
            // until closeProgressDialog drops it.
            if (cancelType == 1) {
                mMyProgressDialog.setOnBackPassed(context::onBackPressed);
            }
        }
        return mMyProgressDialog;
    }

}
