/*
 * Two-button confirmation dialog that reports the choice through OnDialogListener and then closes.
 * show(OnDialogListener) stores the listener before showing. onViewClick calls the listener for
 * both buttons, so it must be supplied through show(listener).
 */
package com.talveza.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.talveza.R;

public class NoRangeAddrDialog extends BaseDialog {
    public NoRangeAddrDialog(@NonNull Context context) {
        super(context);
    }



    public interface OnDialogListener {
        void onSure();

        void onCancel();
    }

    public void show(OnDialogListener onDialogListener){
        this.onDialogListener = onDialogListener;
        show();
    }

    OnDialogListener onDialogListener;


    @Override
    protected void initData() {

    }

    @Override
    protected void initWindow() {

    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_norange_addr;
    }

    @Override
    protected void initView() {
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
    }



    @Override
    protected void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                // Both buttons notify the listener before dismissing, so the callbacks run while
                // the dialog is still showing.
                onDialogListener.onCancel();
                dismiss();
                break;
            case R.id.tv_sure:
                onDialogListener.onSure();
                dismiss();
                break;

        }
    }
}
