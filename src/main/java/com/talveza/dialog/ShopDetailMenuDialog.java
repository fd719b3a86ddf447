/*
 * Pop-up menu on a shop detail page with cart, share and report entries. show stores the listener,
 * and in its two-argument form also the share label, then opens the dialog. initView writes that
 * label into tv_share and wires the rows. Each entry calls its callback and closes the menu;
 * tapping the background or outside only closes it.
 */
package com.talveza.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talveza.R;

public class ShopDetailMenuDialog extends BaseDialog {
    LinearLayout ll_car;
    LinearLayout ll_share;
    LinearLayout ll_report;
    TextView tv_share;
    RelativeLayout rl_bg;
    onDialogListener listener;
    /**
     * Default share label; the two-argument show replaces it. It is read only in initView, so it
     * takes effect only when set before the views are built.
     */
    String strShare = "分享商家";

    public ShopDetailMenuDialog(Context context) {
        super(context);
    }

    public void show(onDialogListener listener) {
        this.listener = listener;
        this.show();
    }
    public void show(String strShare,onDialogListener listener) {
        this.listener = listener;
        this.strShare = strShare;
        this.show();
    }

    @Override
    protected void initWindow() {
        // Sets up the window without padding or background, and lets touches outside the content
        // cancel the dialog.
        initNopadding();
        initNobg();
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onViewClick(View v) {

        switch (v.getId()) {
            case R.id.ll_car:
                listener.onCar();
                dismiss();
                break;
            case R.id.ll_share:
                listener.onShar();
                dismiss();
                break;
            case R.id.ll_report:
                listener.onReport();
                dismiss();
                break;
            // rl_bg acts as the backdrop: tapping it closes the menu without calling the listener.
            case R.id.rl_bg:
                dismiss();
                break;
        }
    }

    @Override
    protected void initView() {
        ll_car = findViewById(R.id.ll_car);
        ll_share = findViewById(R.id.ll_share);
        ll_report = findViewById(R.id.ll_report);
        rl_bg = findViewById(R.id.rl_bg);
        tv_share = findViewById(R.id.tv_share);
        tv_share.setText(strShare);
        ll_car.setOnClickListener(this);
        ll_share.setOnClickListener(this);
        ll_report.setOnClickListener(this);
        rl_bg.setOnClickListener(this);
    }


    @Override
    protected int initLayoutId() {
        return R.layout.dialog_shop_detail_menu;
    }

    public interface onDialogListener {
        void onCar();

        void onShar();

        void onReport();
    }
}
