/*
 * Progress dialog that starts out non-cancelable and can run an extra callback on the back key
 * before the normal back handling.
 */
package com.talveza.dialog;

import android.app.ProgressDialog;
import android.content.Context;

public class MyProgressDialog extends ProgressDialog {
    private OnBackPressed onBackPressed;

    public MyProgressDialog(Context context) {
        super(context);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onBackPressed() {
        if(onBackPressed != null){
            onBackPressed.back();
        }
        // The callback runs first; super then cancels the dialog only if it has been made
        // cancelable.
        super.onBackPressed();
    }

    public void setOnBackPassed(OnBackPressed onBackPressed){
        this.onBackPressed = onBackPressed;
    }


    public interface OnBackPressed{
        void back();
    }
}
