/*
 * Confirm dialog that shows either plain or styled text and reports cancel or confirm through
 * Listener. The two show overloads store the text and the listener before Dialog.show() runs
 * onCreate, where initView puts the text into tv_content. Both buttons dismiss the dialog and then
 * call the listener.
 */
package com.talveza.dialog;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.talveza.R;

public class CustomerDialog extends BaseDialog {


    public interface Listener {
        void onCancel();
        void onSure();
    }

    String content;
    SpannableString contentS;
    TextView tv_content;
    TextView tv_cancel;
    TextView tv_sure;

    public void setContentS(SpannableString contentS) {
        this.contentS = contentS;
    }

    public void setContent(String content) {
        this.content = content;
    }

    Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void show(String content, Listener listener) {
        this.setContent(content);
        this.setListener(listener);
        this.show();
    }
    public void show(SpannableString content, Listener listener) {
        this.setContentS(content);
        this.setListener(listener);
        this.show();
    }

    public CustomerDialog(Context context) {
        super(context);
    }

    @Override
    protected void initWindow() {

    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_customer;
    }

    @Override
    protected void initView() {
        tv_content = findViewById(R.id.tv_content);
        // Plain content wins when both fields are set; if neither is set, the layout's own text
        // stays. initView runs only on the first show of an instance, so later show calls change
        // the listener but not the shown text.
        if(content!=null)
        tv_content.setText(content);
        else if(contentS!=null)
        {
            tv_content.setText(contentS);
        }
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_sure = findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    @Override
    protected void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:

                // listener is required here; a dialog opened with the plain show() and no
                // setListener fails on click.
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
