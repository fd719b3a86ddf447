/*
 * Shows the refund detail for one order. newInstance puts the order number into the Intent extra
 * "orderNumber", and onCreate reads it back, binds the views, sets the title and calls loadData to
 * fetch the detail with a GET request. When the response arrives it is parsed into the bean field,
 * and loadEvent copies its values into the bound views. Within loadEvent, initStatus picks the
 * header background, icon, status text and fail-reason visibility from the refund status code. The
 * bean is set only in the response callback, so loadEvent and initStatus have to run after it.
 */
package com.talveza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talveza.R;
import com.talveza.base.BaseNoTopAty;
import com.talveza.bean.OrderRefundDetailBean;
import com.talveza.dialog.ProgressDialogUtil;
import com.talveza.network.HttpConnection;
import com.talveza.network.NetAdapter;
import com.talveza.utils.GsonUtils;

/**
 * 退款详情
 */
public class OrderRefundDetailAty extends BaseNoTopAty {

    /**
     * Starts this screen for one order. The extra key "orderNumber" must match the key read in
     * onCreate, or onCreate gets null and the request is built with a null order number.
     */
    public static void newInstance(Context context, String orderNumber) {
        Intent intent = new Intent(context, OrderRefundDetailAty.class);
        intent.putExtra("orderNumber", orderNumber);
        context.startActivity(intent);
    }

    @BindView(R.id.view_status)
    View viewStatus;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_question)
    ImageView ivQuestion;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_arrive_time)
    TextView tvArriveTime;
    @BindView(R.id.tv_refund_time)
    TextView tvRefundTime;
    @BindView(R.id.tv_refund_reason)
    TextView tvRefundReason;
    @BindView(R.id.tv_fail_reason)
    TextView tvFailReason;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.ll_fail_reason)
    LinearLayout llFailReason;
    @BindView(R.id.tv_refund_price)
    TextView tvRefundPrice;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;

    String orderNumber;
    /**
     * Parsed refund detail. It stays null until the GET response in loadData arrives and is
     * parsed.
     */
    OrderRefundDetailBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_order_refund_detail);
        // Binding has to happen before initView and loadEvent, because both write to the bound
        // view fields.
        ButterKnife.bind(this);
        orderNumber = getIntent().getStringExtra("orderNumber");
        initView();
        loadData();
    }

    private void loadData() {
        // The progress dialog opened here is closed in onFinish of the same request callback.
        ProgressDialogUtil.showProgressDialog(getActivity());
        HttpConnection.getInstance().Get(getActivity(), NetAdapter.Get.GET_REFUND_DETAIL(orderNumber), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String responseBody, String msg) {
                // The response body is parsed into the bean first, because loadEvent reads every
                // value it displays from that field.
                bean = GsonUtils.INSTANCE.getBean(responseBody, OrderRefundDetailBean.class);
                loadEvent();
            }

            @Override
            public void Faill(String code, String msg) {

            }

            @Override
            public void onFinish() {
                ProgressDialogUtil.closeProgressDialog();
            }
        });
    }

    private void loadEvent() {
        // Any exception while filling the views is logged, and the fields after the failing one
        // stay as laid out. An example is a null create time reaching replace.
        try {
            initStatus();
            tvRefundPrice.setText("退款金额：￥" + bean.getAmount());
            tvOrderNumber.setText("单号: " + bean.getOrderId());
            tvArriveTime.setText(bean.getEstimatedArrivalTime());
            tvAccount.setText(bean.getRefundAccount());
            // The create time's "T" between date and time is replaced with a space for display.
            tvRefundTime.setText(bean.getCreateTime().replace("T", " "));
            tvRefundReason.setText(bean.getRefundReason());
            tvFailReason.setText(bean.getFailReason());
        }catch (Exception error){
            Log.e("OrderRefundDetailAty", "Failed to show refund detail", error);
        }
    }

    private void initStatus() {
        // A status of -1 means failure: red background, fail icon, and the fail-reason row shown.
        // A status of 1 means completed and 0 means in progress; both use the green background and
        // hide that row. Any other code leaves the header as laid out.
        switch (bean.getRefundStatus()) {
            case -1:
                viewStatus.setBackgroundResource(R.mipmap.ic_evaluate_result_red);
                ivStatus.setImageResource(R.mipmap.ic_fail);
                tvStatus.setText("退款失败");
                llFailReason.setVisibility(View.VISIBLE);
                break;
            case 1:
                viewStatus.setBackgroundResource(R.mipmap.ic_evaluate_result_green);
                ivStatus.setImageResource(R.mipmap.ic_complete);
                tvStatus.setText("退款成功（已到账）");
                llFailReason.setVisibility(View.GONE);
                break;
            case 0:
                viewStatus.setBackgroundResource(R.mipmap.ic_evaluate_result_green);
                ivStatus.setImageResource(R.mipmap.ic_no_pass);
                tvStatus.setText("退款中（退款审核已通过）");
                llFailReason.setVisibility(View.GONE);
                break;
        }
    }

    private void initView() {
        tvTitle.setText("退款详情");
    }

    /**
     * A tap on the back icon finishes the activity and returns to the previous screen.
     */
    @OnClick({R.id.iv_back, R.id.iv_question})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_question:
                break;
        }

    }
}
