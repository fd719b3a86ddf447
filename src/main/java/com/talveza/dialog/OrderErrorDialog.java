/*
 * Notice dialog with a single confirm text that dismisses it; the back key cannot cancel it.
 */
package com.talveza.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talveza.R;

public class OrderErrorDialog extends BaseDialog {
    public OrderErrorDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initWindow() {
        // Because the dialog is non-cancelable, tapping tv_sure is the dialog's own way to close.
        setCancelable(false);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_order_error;
    }



    public interface OnDialogListener {
        void onSure();
    }

    @Override
    protected void initData() {

    }

    TextView tv_content, tv_sure;

    @Override
    protected void initView() {
        tv_sure = findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(this);
    }



    @Override
    protected void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure:
                // The confirm tap only dismisses; no callback is reported.
                dismiss();
                break;

        }
    }

}
