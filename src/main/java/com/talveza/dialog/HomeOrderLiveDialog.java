/*
 * Bottom-sheet prompt with watch and cancel buttons. show(listener) stores the listener before
 * Dialog.show() runs onCreate, where initWindow applies BaseDialog.initPopWindow and initView
 * wires both buttons.
 */
package com.talveza.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.talveza.R;

public class HomeOrderLiveDialog extends BaseDialog {

    public interface OnDialogListener {
        void onWatch();
        void onCancel();
    }

    Button btn_cancel;
    Button btn_watch;

    OnDialogListener onDialogListener;
    public void show(OnDialogListener onDialogListener){
        this.onDialogListener=onDialogListener;
        show();
    }

    public HomeOrderLiveDialog(Context context) {
        super(context);

    }

    @Override
    protected void initWindow() {
        initPopWindow();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_home_order_live;
    }

    @Override
    protected void initView() {
        btn_cancel = findViewById(R.id.btn_cancel);
        btn_watch = findViewById(R.id.btn_watch);
        btn_cancel.setOnClickListener(this);
        btn_watch.setOnClickListener(this);
    }

    @Override
    protected void onViewClick(View v) {
        switch (v.getId()){
            case R.id.btn_cancel:
                // Each button dismisses the dialog first, then calls back. onDialogListener must
                // have been set through show(listener), since the plain show() leaves it null.
                dismiss();
                onDialogListener.onCancel();
                break;
            case R.id.btn_watch:
                dismiss();
                onDialogListener.onWatch();
                break;
        }
    }

    @Override
    protected void initData() {

    }
}
