/*
 * Logs in, opens order 20000006 and waits for its tv_watch_live row to read 退款失败, then taps it to
 * open OrderRefundDetailAty. The refund screen is checked field by field: status, order number,
 * refund account, refund reason and the merchant's refusal text.
 */
package com.talveza.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.talveza.AppTest;
import com.talveza.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The refund row of a refused refund's order opens the refund detail. */
public class OrderRefundDetailTest extends AppTest {

    @Test
    public void refusedRefund() throws Exception {
        loginAs("13800138000");
        OrderDetailAty detail = launch(OrderDetailAty.class, new Intent(RuntimeEnvironment.getApplication(), OrderDetailAty.class).putExtra("orderNumber", "20000006"));
        TextView row = detail.findViewById(R.id.tv_watch_live);
        waitFor("detail", () -> row.getText().toString().equals("退款失败"));
        click(row);
        OrderRefundDetailAty refund = next(OrderRefundDetailAty.class);
        waitFor("refund", () -> text(refund, R.id.tv_status).equals("退款失败"));
        assertEquals("单号: 20000006", text(refund, R.id.tv_order_number));
        assertEquals("支付宝（原路退回）", text(refund, R.id.tv_account));
        assertEquals("商家原因", text(refund, R.id.tv_refund_reason));
        assertEquals("商家已出餐，退款申请未通过", text(refund, R.id.tv_fail_reason));
    }

    /**
     * Reads the current text of a TextView on the refund screen; the id must name a TextView or
     * the cast fails.
     */
    private static String text(OrderRefundDetailAty a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
