/*
 * Image viewer that loads a URL into a PhotoView and can show a download row. One show overload
 * sets the URL and the download listener; the other sets the URL and the downloadEnable flag.
 * initView reads both when it wires the views. Taps on the photo or the background dismiss the
 * dialog, and a tap on the download row hands the URL to the listener.
 */
package com.talveza.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.talveza.R;
import com.talveza.utils.GlideUtils;
import com.tencent.qcloud.tim.uikit.component.photoview.PhotoView;

public class PhotoDialog extends BaseDialog {
    public PhotoDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initWindow() {
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getContext().setTheme(R.style.PopDialog);
        // The second setLayout replaces the first size, so the window ends up full width, content
        // height and bottom-aligned on a transparent background.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_photo;
    }

    private PhotoView photo_view;
    private LinearLayout ll_download;
    private RelativeLayout rl_bg;
    /**
     * Public and true by default; show(url, listener) does not touch it, so it keeps whatever
     * value was last set.
     */
    public boolean downloadEnable = true;

    @Override
    protected void initView() {
        photo_view = findViewById(R.id.photo_view);
        photo_view.setOnClickListener(this);
        ll_download = findViewById(R.id.ll_download);
        rl_bg = findViewById(R.id.rl_bg);
        ll_download.setOnClickListener(this);
        rl_bg.setOnClickListener(this);
        ll_download.setVisibility(downloadEnable ? View.VISIBLE : View.GONE);
        GlideUtils.setImage(photo_view, url);
    }

    public interface OnDownloadListener {
        void download(String url);
    }


    String url;
    OnDownloadListener onDownloadListener;

    public void show(String url, OnDownloadListener onDownloadListener) {
        this.url = url;
        this.onDownloadListener = onDownloadListener;
        show();
    }


    /**
     * This overload leaves onDownloadListener unchanged. If downloadEnable is true and no listener
     * was ever set, the download row appears but tapping it does nothing.
     */
    public void show(boolean downloadEnable ,String url) {
        this.url = url;
        this.downloadEnable = downloadEnable;
        show();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ll_download:
                if(onDownloadListener!=null){
                onDownloadListener.download(url);}
                break;
            case R.id.photo_view:
            case R.id.rl_bg:
                dismiss();
                break;
        }
    }
}
