/*
 * Base for the dialogs: it fixes the dialog theme, runs a set setup sequence in onCreate and
 * routes clicks to onViewClick. Subclasses supply the layout id and fill in window, view and data
 * setup. Helper methods size and place the window as a fixed-size dialog, a bottom sheet, a
 * full-size transparent panel or an undimmed full-width dialog.
 */
package com.talveza.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.talveza.R;

public abstract class BaseDialog extends Dialog implements View.OnClickListener {


    public BaseDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    protected abstract void initWindow();

    protected abstract int initLayoutId();

    protected abstract void initView();

    protected abstract void onViewClick(View v);

    protected abstract void initData();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initView, so that subclasses' findViewById calls
        // find their views. initWindow also runs only after the layout is attached.
        setContentView(initLayoutId());
        initWindow();
        initView();
        initData();
    }


    @Override
    public void onClick(View v) {
        onViewClick(v);
    }

    protected void windowDeploy(float width, float height, int gravity) {

        Window win = this.getWindow();

        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        // A size of 0 means wrap content, a value in (0, 1] is a fraction of the screen, and any
        // other value is cast to int and used as-is. For example, width 0.8 on a 1080-pixel-wide
        // screen gives 864.
        if (width == 0) {
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        } else if (width > 0 && width <= 1) {
            lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * width);
        } else {
            lp.width = (int) width;
        }

        if (height == 0) {
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        } else if (height > 0 && height <= 1) {
            lp.height = (int) (getContext().getResources().getDisplayMetrics().heightPixels * height);
        } else {
            lp.height = (int) height;
        }
        lp.verticalMargin = -0.1f;

        win.setAttributes(lp);
        this.getWindow().setGravity(gravity);
        // A window set up this way ignores back presses and outside touches, so it must be
        // dismissed explicitly.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
    }

    /**
     * 弹窗模式初始化
     */
    public void initPopWindow() {
        Window myWindow = this.getWindow();
        // A ColorDrawable of color 0 is fully transparent and replaces the default dialog
        // background.
        myWindow.setBackgroundDrawable(new ColorDrawable(0));
        myWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        getContext().setTheme(R.style.PopDialog);
        myWindow.setGravity(Gravity.BOTTOM);//加上这句话靠下显示
        myWindow.setWindowAnimations(R.style.main_menu_pop_style);
        // This second setLayout overrides the earlier match-parent height, leaving a full-width,
        // content-height window pinned to the bottom.
        myWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void initNopadding() {
        Window myWindow = this.getWindow();
        myWindow.setBackgroundDrawable(new ColorDrawable(0));
        myWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    }

    public void initNobg() {
        Window window = this.getWindow();
        android.view.WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;//设置宽度
        lp.dimAmount = 0.0f; //设置阴影
        this.getWindow().setAttributes(lp);
    }
}
