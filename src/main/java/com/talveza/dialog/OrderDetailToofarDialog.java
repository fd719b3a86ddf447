/*
 * Popup dialog with one action button that reports toChange and a close icon.
 * show(onDialogListener) stores the callback before showing, initView wires both views to this
 * dialog, and onViewClick dismisses on either tap.
 */
package com.talveza.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.talveza.R;

public class OrderDetailToofarDialog extends BaseDialog {
    public OrderDetailToofarDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initWindow() {
        initPopWindow();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_order_detail_toofar;
    }


    public interface onDialogListener {
        void toChange();
    }

    onDialogListener onDialogListener;

    public void show(onDialogListener onDialogListener) {
        this.onDialogListener = onDialogListener;
        show();
    }

    @Override
    protected void initData() {

    }

    Button btn_change_addr;
    ImageView iv_x;

    @Override
    protected void initView() {
        btn_change_addr = findViewById(R.id.btn_change_addr);
        iv_x = findViewById(R.id.iv_x);
        btn_change_addr.setOnClickListener(this);
        iv_x.setOnClickListener(this);
    }


    @Override
    protected void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_change_addr:
                // The action button dismisses first and then calls toChange, so the callback runs
                // after the dismiss request.
                dismiss();
                onDialogListener.toChange();
                break;
            case R.id.iv_x:
                // The close icon only dismisses; the listener is not told.
                dismiss();
                break;

        }
    }

}
