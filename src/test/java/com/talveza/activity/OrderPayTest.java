/*
 * Covers OrderPayAty for an unpaid 38.00 order at 老上海本帮菜馆. PayTask.answerPaidForTest switches the
 * Alipay answer between unpaid and paid; the After hook sets it back to unpaid, so no test passes
 * a paid answer to the next. One test shows WeChat and Alipay refusals keep status 1, and that an
 * Alipay "paid" the server never saw shows OrderErrorDialog and closes the screen. Another lets
 * the server record payment and expects status 9. The last leaves the screen and checks its
 * countdown ended with it.
 */
package com.talveza.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.talveza.R;
import com.talveza.dialog.OrderErrorDialog;
import com.talveza.dialog.TipsDialog;
import com.talveza.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Paying an order, or leaving the pay screen; the billing stand-ins answer unpaid unless a test says otherwise. */
public class OrderPayTest extends OrderTestBase {

    @After
    public void unpaidAgain() {
        PayTask.answerPaidForTest(false);
    }

    private OrderPayAty open(String orderId) {
        OrderPayAty pay = launch(OrderPayAty.class, new Intent(RuntimeEnvironment.getApplication(), OrderPayAty.class).putExtra("orderNumber", orderId));
        TextView price = pay.findViewById(R.id.tv_price);
        // Every test starts only after the price is shown, so no click lands before the pay info
        // has loaded.
        waitFor("pay info", () -> price.getText().toString().equals("38.00"));
        assertEquals("老上海本帮菜馆", ((TextView) pay.findViewById(R.id.tv_shop_name)).getText().toString());
        return pay;
    }

    @Test
    public void unpaidOrderStaysUnpaid() throws Exception {
        String orderId = unpaidOrder();
        OrderPayAty pay = open(orderId);
        // No method has been picked yet, so this commit takes the WeChat path, which answers
        // through WXPayEntryActivity.
        click(pay.findViewById(R.id.btn_commit));//微信
        next(WXPayEntryActivity.class);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // Reset so the Alipay wait below cannot be satisfied by the WeChat toast that is still the
        // latest.
        ShadowToast.reset();

        click(pay.findViewById(R.id.ll_alipay));
        click(pay.findViewById(R.id.btn_commit));
        waitFor("Alipay's answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
        // Status stays at 1 after both refusals, the same value read again after the failed check
        // below.
        assertEquals(1, status(orderId));

        //支付宝说已付，服务器未收到款：核对失败，订单仍待付款
        PayTask.answerPaidForTest(true);
        click(pay.findViewById(R.id.btn_commit));
        waitFor("error dialog", () -> ShadowDialog.getLatestDialog() instanceof OrderErrorDialog);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        assertTrue(pay.isFinishing());
        assertEquals(1, status(orderId));
    }

    @Test
    public void paidByAlipay() throws Exception {
        String orderId = unpaidOrder();
        OrderPayAty pay = open(orderId);
        PayTask.answerPaidForTest(true);
        click(pay.findViewById(R.id.ll_alipay));
        // Called as performClick instead of through click(...), so the loop below can watch the
        // server while the app's payment is under way.
        pay.findViewById(R.id.btn_commit).performClick();//App 收到应答前，支付宝的异步通知先到达服务器
        // Polls up to 500 times at 20 ms, about 10 s in all, until the order's payMethod reads 1;
        // only then is it marked paid.
        for (int i = 0; i < 500 && call("GET", "api/order/getOrderDetail/" + orderId, null).getAsJsonObject("order").get("payMethod").getAsInt() != 1; i++)
            Thread.sleep(20);
        server.markPaid(orderId);
        waitFor("pay check", pay::isFinishing);
        // After a successful check the status is 9, against 1 while unpaid.
        assertEquals(9, status(orderId));
    }

    @Test
    public void leftBeforeTimeout() throws Exception {
        // Built with a controller so the test can destroy the screen itself before advancing the
        // clock.
        ActivityController<OrderPayAty> screen = Robolectric.buildActivity(OrderPayAty.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderPayAty.class).putExtra("orderNumber", unpaidOrder())).setup();
        waitFor("pay info", () -> ((TextView) screen.get().findViewById(R.id.tv_price)).getText().length() > 0);
        click(screen.get().findViewById(R.id.iv_back));
        screen.pause().stop().destroy();
        // Sixteen minutes of looper time pass at once; the check holds only if no TipsDialog
        // became the latest dialog meanwhile.
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(16));//倒计时已随页面结束：不再提示超时
        assertFalse(ShadowDialog.getLatestDialog() instanceof TipsDialog);
    }
}
