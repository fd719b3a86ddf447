/*
 * Shows an image loaded from a URL in a dialog and reports a tap on it through OnDialogListener.
 * Callers use show(imgUrl, listener), which stores both values before Dialog.show() runs
 * BaseDialog.onCreate, so findView can load the image from imgUrl. A tap on either image dismisses
 * the dialog, and only a tap on the image also calls onActive.
 */
package com.talveza.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.OnClick;

import com.talveza.R;
import com.talveza.utils.GlideUtils;

public class ActiveDialog extends BaseDialog {


    ImageView ivActive;
    ImageView ivDismiss;


    public interface OnDialogListener {
        void onActive();
    }

    OnDialogListener onDialogListener;

    /**
     * Android runs a Dialog's onCreate only on its first show, so a later call here changes the
     * listener but not the loaded image.
     */
    public void show(String imgUrl,OnDialogListener onDialogListener) {
        this.onDialogListener = onDialogListener;
        this.imgUrl=imgUrl;
        this.show();
    }

    String imgUrl;

    public ActiveDialog(Context context) {
        super(context);
    }

    @Override
    protected void initWindow() {
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_active;
    }

    @Override
    protected void initView() {


        findView();

    }

    private void findView()
    {
        ivActive = findViewById(R.id.iv_active);
        ivDismiss = findViewById(R.id.iv_dismiss);
        ivDismiss.setOnClickListener(this::onClick);
        ivActive.setOnClickListener(this::onClick);

        GlideUtils.setImage(ivActive, imgUrl);//设置图片
    }

    @Override
    @OnClick({R.id.iv_active, R.id.iv_dismiss})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_active:
                this.dismiss();
                // The dialog is dismissed before the callback runs. onDialogListener must be
                // non-null, so the dialog has to be opened through show(imgUrl, listener).
                onDialogListener.onActive();

                break;
            case R.id.iv_dismiss:
                this.dismiss();
                break;
        }

    }


    @Override
    protected void onViewClick(View v) {

    }

    @Override
    protected void initData() {

    }
}
