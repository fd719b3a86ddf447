/*
 * Shows a short success screen after an order action: cancel, report or evaluation. NewInstance
 * places a SucHandle in the intent, and onCreate reads it to pick the title and body text, then
 * plays the Lottie animation. The confirm button posts an event only for the evaluation case and
 * then closes the screen. The back key and the back icon close it without posting anything.
 */
package com.talveza.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.talveza.R;
import com.talveza.base.BaseNoTopAty;
import com.talveza.event.MyEvent;
import com.talveza.utils.EventBusUtils;

public class OrderHandleSucAty extends BaseNoTopAty {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_suc)
    Button btnSuc;
    @BindView(R.id.lav_suc)
    LottieAnimationView lavSuc;
    SucHandle sucHandle;

    /**
     * The enum is passed as a Serializable extra under "handle", and initData reads it back under
     * that same key.
     */
    public static void NewInstance(Activity activity, SucHandle sucHandle) {
        Intent intent = new Intent(activity, OrderHandleSucAty.class);
        intent.putExtra("handle", sucHandle);
        activity.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the views up in the window;
        // binding first would find no views.
        setContentView(R.layout.aty_order_handle_suc);
        ButterKnife.bind(this);
        // initData runs first so the text is set before the animation starts.
        initData();
        initView();
    }

    private void initView() {
        lavSuc.playAnimation();
    }

    private void initData() {
        // Requires the "handle" extra: if it is absent, sucHandle is null and switching on a null
        // enum throws NullPointerException.
        sucHandle = (SucHandle) getIntent().getSerializableExtra("handle");
        switch (sucHandle) {
            case CANCEL_ORDER:
                initCancelOrder();
                break;
            case EVALUATE_SUC:
                initEvaluateSuc();
                break;
            case REPORT_SUC:
                initReportSuc();
                break;
        }
    }

    private void initReportSuc() {
        tvTitle.setText("举报成功！");
        tvContent.setText("您的举报已成功提交至平台，我们将核实后对商家进行处罚！");
    }

    private void initEvaluateSuc() {
        tvTitle.setText("评价成功");
        tvContent.setText("感谢你的评价，您可在“我的-我的评价”中查看");
    }

    private void initCancelOrder() {
        tvTitle.setText("订单已取消");
        tvContent.setText("您提交的取消订单已成功，去看看别的商品吧~");
    }

    /**
     * The back key finishes directly and skips complete(), so no event is posted, even for
     * EVALUATE_SUC.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.iv_back, R.id.btn_suc})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_suc:
                complete();
                break;
        }
    }

    private void complete() {
        // Only EVALUATE_SUC posts an event; CANCEL_ORDER and REPORT_SUC fall straight through to
        // finish().
        switch (sucHandle) {
            case EVALUATE_SUC:
                EventBusUtils.post(MyEvent.EVALUATE_SUC);
                break;
        }
        finish();
    }

    /**
     * Selects which text initData shows and whether complete() posts an event.
     */
    public enum SucHandle {
        CANCEL_ORDER,
        REPORT_SUC,
        EVALUATE_SUC;
    }
}
