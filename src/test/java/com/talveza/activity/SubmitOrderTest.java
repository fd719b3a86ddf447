/*
 * Two tests of the order submission screen, each starting from a cart line made through the cart
 * API. The first reaches the screen from store 1001's cart bar and checks the default address and
 * price. It changes the address, delivery time, tableware and coupon, submits, and reads the order
 * back from the server to check every choice. The second picks a saved address outside store
 * 1011's range and expects the no-range dialog, while the picked address stays selected. The two
 * pick helpers click a row of a dialog's recycler or of a given RecyclerView by adapter position.
 */
package com.talveza.activity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talveza.AppTest;
import com.talveza.R;
import com.talveza.dialog.NoRangeAddrDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** From the store's cart bar to a submitted order with the chosen address, time, tableware and coupon. */
public class SubmitOrderTest extends AppTest {

    @Test
    public void submitOrder() throws Exception {
        loginAs("13800138000");
        // One unit of dish 100101, specification 1001011, no attributes, for store 1001.
        JsonObject line = new JsonObject();
        line.addProperty("storeId", "1001");
        line.addProperty("dishesId", "100101");
        line.addProperty("specificationId", "1001011");
        line.addProperty("count", 1);
        line.add("attributesId", new JsonArray());
        call("POST", "api/shopCar", line);
        ShopDetailAty shop = launch(ShopDetailAty.class, new Intent(RuntimeEnvironment.getApplication(), ShopDetailAty.class).putExtra("shopId", "1001"));
        TextView toOrder = shop.findViewById(R.id.tv_commit);
        // The checkout label is clicked only after it reads 去结算.
        waitFor("cart", () -> toOrder.getText().toString().equals("去结算"));
        click(toOrder);
        SubmitOrderFoodAty submit = next(SubmitOrderFoodAty.class);
        TextView price = submit.findViewById(R.id.tv_price);
        waitFor("order price", () -> submit.submitBean != null);
        assertEquals("上海市黄浦区人民大道200号 3号楼1201", text(submit, R.id.tv_addr));
        assertEquals("30.00", price.getText().toString());//32 + 包装2 + 配送4 - 满30减8

        BigDecimal first = submit.submitBean.getTotalPrice();//each pick is priced again: wait for its answer before the next
        click(submit.findViewById(R.id.rl_sel_addr));
        pick(ShadowDialog.getLatestDialog(), 1);
        // != compares BigDecimal references, so the wait ends once a newly priced result replaces
        // the total object, whatever its amount.
        waitFor("address priced", () -> submit.submitBean.getTotalPrice() != first);
        assertEquals("上海市静安区南京西路1266号 办公楼28层", text(submit, R.id.tv_addr));
        click(submit.findViewById(R.id.ll_sel_send_time));
        pick(ShadowDialog.getLatestDialog().findViewById(R.id.rv_left), 1);//明天
        // The total is taken after the day pick and before the hour pick, so the wait below
        // watches for the repricing of the hour.
        BigDecimal second = submit.submitBean.getTotalPrice();
        pick(ShadowDialog.getLatestDialog().findViewById(R.id.rv_right), 0);
        waitFor("time priced", () -> submit.submitBean.getTotalPrice() != second);
        // getValue() runs from 1 for Monday to 7 for Sunday, and % 7 maps Sunday to 0, the index
        // of 周日. For example, if tomorrow is a Sunday, 7 % 7 = 0 gives 周日, and a Monday gives 1,
        // 周一.
        String day = new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"}[LocalDate.now().plusDays(1).getDayOfWeek().getValue() % 7];
        // Position 0 of the hour list is expected to be 10:00, the time also checked on the saved
        // order.
        assertEquals("明天(" + day + ")10:00送达 (指定时间)", text(submit, R.id.tv_yd));
        click(submit.findViewById(R.id.ll_tableware_count));
        pick(ShadowDialog.getLatestDialog(), 2);
        assertEquals("2份餐具", text(submit, R.id.tv_tableware_count));
        click(submit.findViewById(R.id.ll_sel_coupon));
        Dialog coupons = ShadowDialog.getLatestDialog();
        pick(coupons, 1);//新人立减券5元
        click(coupons.findViewById(R.id.btn_commit));
        // After the coupon is committed, the price is polled until it reads 33.00, the same price
        // expected on the saved order.
        waitFor("new price", () -> price.getText().toString().equals("33.00"));

        click(submit.findViewById(R.id.tv_commit));
        OrderPayAty pay = next(OrderPayAty.class);
        // The pay screen's order number is used to read the saved order back from the server.
        JsonObject order = call("GET", "api/order/getOrderDetail/" + pay.orderNumber, null).getAsJsonObject("order");
        assertEquals(1, order.get("status").getAsInt());
        // Address id 2 is expected for the saved address picked at position 1.
        assertEquals("2", order.get("addressId").getAsString());
        assertEquals(2, order.get("tablewareCount").getAsInt());
        // LocalDate prints as ISO yyyy-MM-dd, so the expected value is tomorrow's date followed by
        // T10:00:00.
        assertEquals(LocalDate.now().plusDays(1) + "T10:00:00", order.get("deliveryTime").getAsString());
        assertEquals("33.00", order.get("price").getAsString());
    }

    /** An address near the user but out of the store's range asks for another address. */
    @Test
    public void outOfRangeAddress() throws Exception {
        loginAs("13800138000");
        JsonObject line = new JsonObject();
        line.addProperty("storeId", "1011");//远方烧烤, 5.6 km from 张三's first address and 7.1 km from his second
        line.addProperty("dishesId", "101102");
        line.addProperty("specificationId", "1011021");
        line.addProperty("count", 1);
        line.add("attributesId", new JsonArray());
        String id = call("POST", "api/shopCar", line).get("shopCarId").getAsString();
        SubmitOrderFoodAty submit = launch(SubmitOrderFoodAty.class, new Intent(RuntimeEnvironment.getApplication(), SubmitOrderFoodAty.class)
                .putExtra("storeId", "1011").putStringArrayListExtra("ids", new ArrayList<>(List.of(id))));
        waitFor("order price", () -> submit.submitBean != null);
        click(submit.findViewById(R.id.rl_sel_addr));
        pick(ShadowDialog.getLatestDialog(), 1);//南京西路, 2 km from the user
        // Only the dialog type is waited for. selAddrBean still holds the address that was picked,
        // as checked next.
        waitFor("out of range", () -> ShadowDialog.getLatestDialog() instanceof NoRangeAddrDialog);
        assertEquals("上海市静安区南京西路1266号", submit.selAddrBean.getAddress());
    }

    /**
     * Reads the text of a TextView on the submission screen.
     */
    private static String text(SubmitOrderFoodAty a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Picks a row in the dialog's R.id.recycler list.
     */
    private static void pick(Dialog d, int position) {
        pick(d.findViewById(R.id.recycler), position);
    }

    /**
     * The row at that adapter position must be laid out; otherwise
     * findViewHolderForAdapterPosition gives null and the click fails.
     */
    private static void pick(RecyclerView rv, int position) {
        click(rv.findViewHolderForAdapterPosition(position).itemView);
    }
}
