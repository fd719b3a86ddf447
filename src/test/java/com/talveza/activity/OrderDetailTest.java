/*
 * Exercises OrderDetailAty on an order built through OrderTestBase. The paid-order test walks the
 * screen's actions in turn: the map's shop marker, then phone, remark and address changed in child
 * screens and each echoed back on the detail. It goes on to the hotline dialog, the merchant chat,
 * and a cancel with a reason, checked on the server. Between steps it clears started intents, so
 * each check sees only what the last action started. The second test leaves an unpaid order's
 * screen and advances the clock past its countdown.
 */
package com.talveza.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talveza.R;
import com.talveza.dialog.CallCustomerDialog;
import com.talveza.dialog.TipsDialog;
import com.talveza.tencentim.ChatAty;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** A paid order's detail: map, status, phone, remark, address, contacts and cancel; and leaving an unpaid one's. */
public class OrderDetailTest extends OrderTestBase {

    @Test
    public void paidOrderDetail() throws Exception {
        String id = unpaidOrder();
        // Paid on the server before launch, so the detail shows the waiting-for-merchant state
        // with 取消订单 on the left button.
        server.markPaid(id);
        OrderDetailAty detail = launch(OrderDetailAty.class, new Intent(RuntimeEnvironment.getApplication(), OrderDetailAty.class).putExtra("orderNumber", id));
        TextView cancel = detail.findViewById(R.id.tv_order_detail_left);
        waitFor("detail", () -> cancel.getText().toString().equals("取消订单"));
        assertTrue(text(detail, R.id.tv_status).startsWith("等待商家接单，剩余"));
        assertEquals("联系商家", text(detail, R.id.tv_order_detail_center));

        View map = detail.findViewById(R.id.map);//商家图标在地图中央
        // The marker is found only as the map's centre, and the map may not be laid out or carry
        // its marker yet. The down/up pair is therefore resent on each poll until some activity
        // has been started.
        waitFor("shop marker tapped", () -> {
            long t = SystemClock.uptimeMillis();
            map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, map.getWidth() / 2f, map.getHeight() / 2f - 3, 0));
            map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, map.getWidth() / 2f, map.getHeight() / 2f - 3, 0));
            return started() != null;
        });
        // started() only peeks, so the intent stays queued until it is cleared on the next line.
        assertEquals(ShopDetailAty.class.getName(), started().getComponent().getClassName());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        click(detail.findViewById(R.id.ll_lxfs));
        OrderChangePhoneAty phone = next(OrderChangePhoneAty.class);
        ((EditText) phone.findViewById(R.id.et_phone)).setText("13811112222");
        click(phone.findViewById(R.id.btn_commit));
        waitFor("new phone", () -> text(detail, R.id.tv_content_lxfs).equals("13811112222"));

        click(detail.findViewById(R.id.ll_remarks));
        RemarksAty remarks = next(RemarksAty.class);
        ((EditText) remarks.findViewById(R.id.et_remark)).setText("放门口");
        click(remarks.findViewById(R.id.btn_commit));
        waitFor("new remark", () -> text(detail, R.id.tv_remark).equals("放门口"));

        click(detail.findViewById(R.id.tv_order_detail_right));//更改地址
        OrderChangeAddrAty addr = next(OrderChangeAddrAty.class);
        RecyclerView addrs = addr.findViewById(R.id.rv_cansel);
        // The list fills from the server; position 0 is expected to be the Nanjing West Road
        // address checked below.
        waitFor("addresses in range", () -> addrs.getAdapter().getItemCount() > 0);
        click(addrs.findViewHolderForAdapterPosition(0).itemView);//静安区南京西路
        waitFor("new address", () -> text(detail, R.id.tv_send_addr).startsWith("上海市静安区南京西路1266号"));

        click(detail.findViewById(R.id.iv_collection));//客服
        waitFor("hotline", () -> ShadowDialog.getLatestDialog() instanceof CallCustomerDialog);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        // Only the action is checked; ACTION_DIAL opens the dialer without placing a call.
        assertEquals(Intent.ACTION_DIAL, started().getAction());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(detail.findViewById(R.id.tv_order_detail_center));//联系商家
        // Both the presence and the class are checked, since the queue was just cleared and the
        // first intent to appear must be the chat.
        waitFor("chat", () -> started() != null && started().getComponent().getClassName().equals(ChatAty.class.getName()));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        click(cancel);
        Dialog reasons = ShadowDialog.getLatestDialog();
        RecyclerView rv = reasons.findViewById(R.id.recycler);
        // Runs pending main-looper work so the reasons list binds its rows;
        // findViewHolderForAdapterPosition returns null for unbound rows.
        idle();
        click(rv.findViewHolderForAdapterPosition(1).itemView);//送达时间选错了
        click(reasons.findViewById(R.id.btn_commit));
        next(OrderHandleSucAty.class);
        assertEquals(3, status(id));//退款中
        // The text of the chosen row is stored on the server as the order's cancelReason.
        assertEquals("送达时间选错了", call("GET", "api/order/getOrderDetail/" + id, null).getAsJsonObject("order").get("cancelReason").getAsString());
    }

    @Test
    public void leftBeforeTimeout() throws Exception {
        // Built with a controller instead of launch, so the test can drive pause, stop and destroy
        // itself.
        ActivityController<OrderDetailAty> screen = Robolectric.buildActivity(OrderDetailAty.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailAty.class).putExtra("orderNumber", unpaidOrder())).setup();
        waitFor("detail", () -> text(screen.get(), R.id.tv_status).startsWith("等待支付，剩余"));
        click(screen.get().findViewById(R.id.iv_back));
        screen.pause().stop().destroy();
        // Sixteen minutes of looper time pass with no real waiting; the assertion holds only if no
        // TipsDialog became the latest dialog in that span.
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(16));//倒计时已随页面结束：不再提示超时
        assertFalse(ShadowDialog.getLatestDialog() instanceof TipsDialog);
    }

    /**
     * Peeks rather than pops, so repeated calls inside one wait keep seeing the same intent until
     * it is cleared.
     */
    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /**
     * Reads the current text of the view with that id; the id must name a TextView or the cast
     * fails.
     */
    private static String text(OrderDetailAty a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
