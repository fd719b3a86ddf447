/*
 * Bottom share sheet with four share targets and a cancel button. show(OnDialogListener) stores
 * the callback and opens the dialog. initView registers this dialog as the click listener on all
 * five views, and onViewClick dispatches by view id.
 */
package com.talveza.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.talveza.R;

/**
 * Popup share sheet. Every option calls the listener and then closes the dialog.
 */
public class ShareDialog extends BaseDialog {
    LinearLayout ll_wechat;
    LinearLayout ll_moments;
    LinearLayout ll_qq;
    LinearLayout ll_album;
    Button btn_cancel;
    /**
     * Read in onViewClick without a null check, so it must be set through show(OnDialogListener)
     * before the user can tap an option.
     */
    OnDialogListener listener;

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_share;
    }

    public void show(OnDialogListener listener) {
        this.listener = listener;
        show();
    }

    public ShareDialog(Context context) {
        super(context);
    }

    @Override
    protected void initWindow() {
        initPopWindow();
    }

    @Override
    protected void initView() {
        ll_wechat = findViewById(R.id.ll_wechat);
        ll_moments = findViewById(R.id.ll_moments);
        ll_qq = findViewById(R.id.ll_qq);
        ll_album = findViewById(R.id.ll_album);
        btn_cancel = findViewById(R.id.btn_cancel);
        ll_wechat.setOnClickListener(this);
        ll_moments.setOnClickListener(this);
        ll_qq.setOnClickListener(this);
        ll_album.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onViewClick(View v) {

        switch (v.getId()) {
            case R.id.ll_wechat:
                listener.onWeChat();
                dismiss();
                break;
            case R.id.ll_moments:
                listener.onMoments();
                dismiss();
                break;
            case R.id.ll_qq:
                listener.onQQ();
                dismiss();
                break;
            case R.id.ll_album:
                listener.onAlbum();
                dismiss();
                break;
            // Cancel only closes the sheet; the listener has no cancel callback and is not told.
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }

    /**
     * One callback per share target; the tapped row decides which one is called.
     */
    public interface OnDialogListener {
        void onWeChat();

        void onMoments();

        void onQQ();

        void onAlbum();
    }
}
