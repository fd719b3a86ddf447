/*
 * Success dialog that plays a Lottie animation when its views are set up and offers two buttons.
 * Each button reports to OnDialogListener and then closes the dialog. show(OnDialogListener)
 * stores the listener before showing, and onViewClick calls it for both buttons, so it has to be
 * supplied that way.
 */
package com.talveza.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.talveza.R;

public class PaySucDialog extends BaseDialog{
    public PaySucDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initWindow() {

    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_pay_suc;
    }

    interface OnDialogListener{
        void onSure();

        void onCancel();
    }

    public void show(OnDialogListener onDialogListener){
        this.onDialogListener = onDialogListener;
        show();
    }

    @Override
    protected void initData() {

    }

    OnDialogListener onDialogListener;
    LottieAnimationView lav_suc;
    @Override
    protected void initView() {
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
        lav_suc = findViewById(R.id.lav_suc);
        // The animation starts as soon as its view is found.
        lav_suc.playAnimation();
    }



    @Override
    protected void onViewClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancel:
                // Each button notifies the listener first and dismisses afterwards.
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
