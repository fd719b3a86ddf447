/*
 * Shows a non-cancelable app-update prompt with a progress bar. The update and close buttons
 * report to OnDialogListener. setProgress posts the value through a Handler, which shows and fills
 * the bar on the Looper of the thread that created the dialog. isDownloading derives the download
 * state from that bar, and setonDownload swaps the update button for an install button with a
 * caller-supplied click handler. Views are looked up in initView, so setonDownload and
 * isDownloading need the dialog to have been built first.
 */
package com.talveza.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talveza.R;

public class UpdateAppDialog extends BaseDialog {
    TextView tvTitle, tvContent;
    Button btnUpdate;
    Button btnInstall;
    ProgressBar pbUpdate;
    ImageView ivX;
    String title, content;
    OnDialogListener onDialogListener;
    /**
     * Only messages with what == 1 are handled; their bundle carries the "progress" int that
     * setProgress puts in.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                Bundle bundle = msg.getData();
                int progress = bundle.getInt("progress");
                pbUpdate.setVisibility(View.VISIBLE);
                pbUpdate.setProgress(progress);
            }
        }
    };

    public interface OnDialogListener {

        void onUpdate();//更新

        void onX();//关闭

    }

    @Override
    protected void initWindow() {
        this.setCancelable(false);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        findView();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_update_app;
    }

    @Override
    protected void onViewClick(View v) {
        switch (v.getId()) {
            // The close button is ignored while a download is in progress (bar between 1 and 99).
            case R.id.iv_x:
                if(!isDownloading()){
                    // onDialogListener is only set by the four-argument constructor; clicks here
                    // require it to be non-null.
                    onDialogListener.onX();
                }
                break;
            case R.id.btn_update:
                onDialogListener.onUpdate();
                break;

        }
    }

    private void findView() {
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        pbUpdate = findViewById(R.id.pb_update);
        btnUpdate = findViewById(R.id.btn_update);
        btnInstall = findViewById(R.id.btn_install);
        ivX = findViewById(R.id.iv_x);
        tvTitle.setText(title);
        tvContent.setText(content);
        btnUpdate.setOnClickListener(this);
        ivX.setOnClickListener(this);
        // onViewClick has no case for btn_install, so tapping it does nothing until setonDownload
        // installs its own listener.
        btnInstall.setOnClickListener(this);
    }


    /**
     * Updates are dropped while the dialog is not showing; otherwise they go out as a what = 1
     * message.
     */
    public void setProgress(int progress) {
        if (isShowing()) {
            Message msg = handler.obtainMessage();
            Bundle bundle = new Bundle();
            bundle.putInt("progress", progress);
            msg.setData(bundle);
            msg.what = 1;
            msg.sendToTarget();
        }
    }

    public boolean isDownloading() {
        // True only strictly between 0 and 100: 50 gives true, while 0 (not started) and 100
        // (finished) give false.
        return pbUpdate.getProgress() > 0 && pbUpdate.getProgress() < 100;
    }

    /**
     * Hides the update button and shows the install button, wired to the given listener.
     */
    public void setonDownload(View.OnClickListener onClickListener) {
        btnInstall.setVisibility(View.VISIBLE);
        btnUpdate.setVisibility(View.GONE);
        btnInstall.setOnClickListener(onClickListener);
    }

    public UpdateAppDialog(@NonNull Context context) {
        super(context);
    }

    public UpdateAppDialog(@NonNull Context context, String title, String content, OnDialogListener onDialogListener) {
        super(context);
        this.title = title;
        this.content = content;
        this.onDialogListener = onDialogListener;
    }

}
