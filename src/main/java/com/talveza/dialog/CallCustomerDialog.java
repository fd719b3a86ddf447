/*
 * Shows a phone number with cancel and confirm buttons and reports the choice through Listener.
 * show(phone, listener) stores both values before Dialog.show() runs onCreate, where initView puts
 * the number into tv_phone.
 */
package com.talveza.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.talveza.R;

public class CallCustomerDialog extends BaseDialog {


    public interface Listener {
        void onCancel();
        void onSure();
    }

    String phone;
    TextView tv_phone;
    TextView tv_cancel;
    TextView tv_sure;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void show(String phone, Listener listener) {
        this.setPhone(phone);
        this.setListener(listener);
        this.show();
    }

    public CallCustomerDialog(Context context) {
        super(context);
    }

    @Override
    protected void initWindow() {

    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_call_customer;
    }

    @Override
    protected void initView() {
        tv_phone = findViewById(R.id.tv_phone);
        // initView runs only on the first show of this instance, so a later setPhone does not
        // change the displayed text.
        tv_phone.setText(phone);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_sure = findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    @Override
    protected void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:

                // Both buttons dismiss the dialog before calling back. listener must have been
                // set, or a click throws a NullPointerException.
                dismiss();
                listener.onCancel();

                break;
            case R.id.tv_sure:
                dismiss();
                listener.onSure();

                break;

        }
    }

    @Override
    protected void initData() {

    }
}
