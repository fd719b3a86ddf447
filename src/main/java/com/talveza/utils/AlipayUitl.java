/*
 * Starts an Alipay payment on a background thread and routes the SDK's result back through a
 * static Handler. pay keeps the activity in the static context field, runs PayTask.payV2 off the
 * calling thread, and sends the result map as an SDK_PAY_FLAG message. handleMessage wraps that
 * map in AlipayResultBean and either posts a success event or shows a failure toast with the
 * stored context. isAliPayInstalled separately checks whether any activity can open the alipays
 * scheme.
 */
package com.talveza.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.talveza.bean.AlipayResultBean;
import com.talveza.dialog.ToastUtil;
import com.talveza.event.MyEvent;

import java.util.Map;

//支付宝支付
public class AlipayUitl {
    /**
     * Shared by pay and the handler, so the toast uses the activity from the most recent pay call.
     */
    private static Context context;
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    public static void pay(Activity activity, String orderInfo){
        context=activity;
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                // payV2 blocks until the payment flow ends, which is why this runs on its own
                // thread and hands the result on by message.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    /**
     * The no-argument Handler binds to the looper of the thread that first loads this class, so
     * handleMessage runs there and not on the pay thread.
     */
    private static Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    AlipayResultBean payResult = new AlipayResultBean((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        EventBusUtils.post(MyEvent.PAY_SUC);
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    } else {
                        ToastUtil.showMessage(context, "支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        };
    };
    public static boolean isAliPayInstalled(Context context) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Null means no installed app can handle the alipays URI.
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }
}
