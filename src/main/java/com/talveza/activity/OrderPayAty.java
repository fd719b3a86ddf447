/*
 * Pays for one order, identified by the orderNumber extra that newInstance puts in the Intent. On
 * creation it fetches the order's price, store name and remaining seconds, starts a countdown that
 * closes the screen on timeout, and lets the user pick one of two payment methods. The commit
 * button posts the payment request and hands the server reply to the Alipay or WeChat helper,
 * depending on the pick. Success comes back as a PAY_SUC event, which is also posted from onResume
 * when the order status is not 1. That event leads to checkOrder, which confirms the order with
 * the server, closes this and several shopping screens, and posts refresh events.
 */
package com.talveza.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talveza.R;
import com.talveza.base.ActivityStashManager;
import com.talveza.base.BaseAty;
import com.talveza.bean.GetOrderPayBean;
import com.talveza.bean.OrderDetailBean;
import com.talveza.bean.WeChatPayBean;
import com.talveza.dialog.OrderErrorDialog;
import com.talveza.dialog.ProgressDialogUtil;
import com.talveza.dialog.TipsDialog;
import com.talveza.dialog.ToastUtil;
import com.talveza.event.MyEvent;
import com.talveza.helpr.WeChatHelpr;
import com.talveza.network.HttpConnection;
import com.talveza.network.NetAdapter;
import com.talveza.utils.AlipayUitl;
import com.talveza.utils.DateUtils;
import com.talveza.utils.EventBusUtils;
import com.talveza.utils.GsonUtils;
import com.talveza.utils.SecondReadingUtils;
import com.talveza.utils.StatusBarUtils;

import org.greenrobot.eventbus.Subscribe;

public class OrderPayAty extends BaseAty {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.ll_order_detail)
    LinearLayout llOrderDetail;
    @BindView(R.id.iv_sel_wechat)
    ImageView ivSelWechat;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.iv_sel_alipay)
    ImageView ivSelAlipay;
    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Values of selPosition: 1 picks Alipay and 0 picks WeChat, and the same number is sent to the
     * server as the pay type.
     */
    private final int TYPE_ALIAY = 1;
    private final int TYPE_WECHAT = 0;
    /**
     * Chosen payment method; it starts at 0 (WeChat) and is changed only by the two method rows.
     */
    int selPosition = 0;
    /**
     * Server reply from loadData. It is read later for the price and the order id, and it is set
     * only once that request succeeds.
     */
    private GetOrderPayBean bean;
    SecondReadingUtils secondReadingUtils;
    /**
     * Milliseconds left on the countdown, set from the server's seconds and reduced by 1000 on
     * each tick.
     */
    long readingTime = 0;
    String orderNumber;
    boolean isDelOrder = false;
    /**
     * Starts the screen for one order; the order number travels under the extra key orderNumber,
     * which onCreate reads back.
     */
    public static void newInstance(Context context, String orderNumber) {
        Intent intent = new Intent(context, OrderPayAty.class);
        intent.putExtra("orderNumber", orderNumber);
        context.startActivity(intent);
    }

    @BindView(R.id.tv_price)
    TextView tvPrice;
    @Subscribe
    public void OnEvent(MyEvent event) {
        // Handles only PAY_SUC, by checking the order status with the server; other events match
        // no case.
        switch (event) {
            case PAY_SUC://订单支付成功后，调用成功回调方法

                checkOrder();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusColor(getWindow(), getResources().getColor(R.color.bg_37baa0));
        setContentView(R.layout.aty_order_pay);
        ButterKnife.bind(this);
        orderNumber = getIntent().getStringExtra("orderNumber");
        // Creating a counter here means onDestroy has one to stop even when loadData fails.
        initReading();
        // Draws the selection marks for the default method.
        initSelPosition();
        loadData();
    }

    private void loadData() {
        ProgressDialogUtil.showProgressDialog(getActivity());
        HttpConnection.getInstance().Get(getActivity(), NetAdapter.Get.GET_ORDER_PAY(orderNumber), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String result, String message) {
                bean = GsonUtils.INSTANCE.getBean(result, GetOrderPayBean.class);
                // The server gives the remaining time in seconds. Zero or less means only the
                // timeout tip is shown, and dismissing that tip ends the screen.
                if (bean.getPriceTime() > 0) {
                    // For example, 90 seconds become 90000 ms.
                    readingTime = bean.getPriceTime() * 1000;
                    // A fresh counter and listener replace the ones made in onCreate before
                    // counting starts; onDestroy stops whichever one the field holds.
                    initReading();
                    secondReadingUtils.start((int) bean.getPriceTime());
                    tvPrice.setText(bean.getPrice() + "");
                    tvShopName.setText(bean.getStoreName());
                } else {
                    showTips("订单已超时");
                }
            }

            @Override
            public void onFinish() {
                ProgressDialogUtil.closeProgressDialog();
            }

            @Override
            public void Faill(String error, String status) {
                // Any load failure shows the message in the tip dialog, and dismissing it closes
                // the screen.
                showTips(error);
            }
        });
    }

    private void initReading() {
        secondReadingUtils = new SecondReadingUtils();
        secondReadingUtils.setListener(new SecondReadingUtils.OnSecondReadingListener() {
            @Override
            public void start() {
                // Each callback formats readingTime with the pattern mm:ss; start shows the full
                // remaining time.
                tvTime.setText(DateUtils.dateLong2Str(readingTime, "mm:ss"));
            }

            @Override
            public void reading(int ss) {
                // Each tick takes one second off, so 90000 ms becomes 89000 after the first tick;
                // the int passed in is not used.
                readingTime = readingTime - 1000;
                tvTime.setText(DateUtils.dateLong2Str(readingTime, "mm:ss"));
            }

            @Override
            public void end() {
                tvTime.setText(DateUtils.dateLong2Str(readingTime, "mm:ss"));
                // When the count ends, the timeout tip is shown, and its dismiss listener closes
                // the screen.
                showTips("订单已超时");
            }
        });
    }

    public void showTips(String msg) {
        TipsDialog tipsDialog = new TipsDialog(getActivity());
        // Any dismissal finishes the activity. The sure-button callback is empty, so closing is
        // left to this dismiss listener.
        tipsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
        tipsDialog.show(msg, new TipsDialog.OnDialogListener() {
            @Override
            public void onSure() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops whichever counter the field holds last, so no further ticks update the views.
        secondReadingUtils.stop();
    }

    private void initSelPosition() {
        // Only 0 and 1 change the marks; any other value leaves them as they are.
        if (selPosition == 0) {
            ivSelWechat.setImageResource(R.mipmap.ic_sel_sel);
            ivSelAlipay.setImageResource(R.mipmap.ic_sel_nor);
        } else if (selPosition == 1) {
            ivSelWechat.setImageResource(R.mipmap.ic_sel_nor);
            ivSelAlipay.setImageResource(R.mipmap.ic_sel_sel);
        }
    }

    @OnClick({R.id.iv_back, R.id.ll_order_detail, R.id.ll_wechat, R.id.ll_alipay, R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_order_detail:
                // Opens the detail screen with the order id taken from the bean that loadData
                // filled.
                OrderDetailAty.newInstance(getActivity(), bean.getOrderId());
                break;
            case R.id.ll_wechat:
                selPosition = 0;
                initSelPosition();
                break;
            case R.id.ll_alipay:
                selPosition = 1;
                initSelPosition();
                break;
            case R.id.btn_commit:
                commit();
                break;
        }
    }

    private void commit() {
        ProgressDialogUtil.showProgressDialog(getActivity());
        // Sends the loaded price as text, the order number, and the method as "0" or "1".
        HttpConnection.getInstance().Post(getActivity(), NetAdapter.Post.Pay(bean.getPrice().toString(), orderNumber, selPosition + ""), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String result, String message) {
                Log.w("tagtestrrrr", result);
                // The reply is the payment payload: Alipay takes it as a raw string, while WeChat
                // parses it into WeChatPayBean first.
                switch (selPosition) {
                    case TYPE_ALIAY:
                        aliPay(result);
                        break;
                    case TYPE_WECHAT:
                        wechatPay(result);
                        break;
                }
            }

            @Override
            public void onFinish() {
                ProgressDialogUtil.closeProgressDialog();
            }

            @Override
            public void Faill(String error, String status) {
                // A failure only shows a toast and leaves the screen open for another try.
                ToastUtil.showMessage(getcontext(),error);
            }
        });
    }

    private void aliPay(String result) {
        AlipayUitl.pay(getActivity(), result);
    }

    private void wechatPay(String result) {
        WeChatPayBean bean = GsonUtils.INSTANCE.getBean(result, WeChatPayBean.class);
        WeChatHelpr.pay(getContext(), bean);
    }

    /**
     * Confirms the payment with the server, and the result decides which screens close.
     */
    private void checkOrder() {
        HttpConnection.getInstance().Post(getActivity(), NetAdapter.Put.checkOrderPayStatus(orderNumber), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String result, String message) {
                // On success, this screen and the food, cart, search and shop detail screens
                // close, then REFRESH_ORDER and JUMP_ORDER_LIST are posted for other screens to
                // act on.
                finish();
                ActivityStashManager.getInstance().finishActivity(FoodDetailAty.class,ShoppingCartAty.class,OrderSearchAty.class,ShopDetailAty.class);
                EventBusUtils.post(MyEvent.REFRESH_ORDER);
                EventBusUtils.post(MyEvent.JUMP_ORDER_LIST);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void Faill(String error, String status) {
                // On failure an error dialog shows; dismissing it closes this screen, the same set
                // of screens and the order detail screen.
                OrderErrorDialog orderErrorDialog = new OrderErrorDialog(getActivity());
                orderErrorDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        finish();
                        ActivityStashManager.getInstance().finishActivity(OrderDetailAty.class,FoodDetailAty.class,ShoppingCartAty.class,OrderSearchAty.class,ShopDetailAty.class);
                    }
                });
                orderErrorDialog.show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rechecks the order each time the screen comes to the front, including after returning
        // from another app.
        loadOrderDetail();
    }

    private void loadOrderDetail() {
        HttpConnection.getInstance().Get(getActivity(), NetAdapter.Get.GET_ORDER_DETAIL(orderNumber), new HttpConnection.NetWorkCall() {
            @Override
            public void OnResponse(String result, String message) {
                OrderDetailBean  orderDetailBean =  GsonUtils.INSTANCE.getBean(result, OrderDetailBean.class);
                int status = orderDetailBean.getOrder().getStatus();
                // Any status other than 1 posts PAY_SUC, so the same confirmation runs as after a
                // payment callback.
                if(status != 1){
                    EventBusUtils.post(MyEvent.PAY_SUC);
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void Faill(String error, String status) {

            }
        });
    }

}
