package com.talveza.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.LatLng;
import com.talveza.R;
import com.talveza.constent.Constent;
import com.talveza.dialog.OrderDetailToofarDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A dish of the store page; its detail and two pages of reviews, a spec and a taste chosen into the cart, the cart sheet's checkout, the report entry. */
public class FoodDetailTest extends StorePageBase {

    @Test
    public void dishDetail() throws Exception {
        server.copyReviews(100201, 10);
        loginAs("13800138000");
        click(menuDish(openFirstStore(), 0).findViewById(R.id.iv));//水煮鱼
        FoodDetailAty food = next(FoodDetailAty.class);
        waitFor("two pages of reviews", () -> food.adapter.getData().size() == 11);
        assertEquals("水煮鱼", food.tvName.getText().toString());

        click(food.tvAddCar);
        Dialog spec = ShadowDialog.getLatestDialog();
        RecyclerView groups = spec.findViewById(R.id.recycler);
        click(((ViewGroup) groups.getChildAt(0).findViewById(R.id.tfl)).getChildAt(1));//大份
        click(((ViewGroup) groups.getChildAt(1).findViewById(R.id.tfl)).getChildAt(2));//特辣
        click(spec.findViewById(R.id.tv_add_car));
        waitFor("added", () -> "1".equals(food.tvSelCount.getText().toString()));
        click(food.rlInrange);
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView lines = sheet.findViewById(R.id.recycler);
        assertEquals("大份 特辣", ((TextView) lines.getChildAt(0).findViewById(R.id.tv_specification)).getText().toString());
        click(sheet.findViewById(R.id.tv_commit));
        Intent order = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("1002", order.getStringExtra("storeId"));
        assertEquals(1, order.getStringArrayListExtra("ids").size());

        click(food.ivMore);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_report));
        assertEquals("川味小厨", ((TextView) next(ShopReportAty.class).findViewById(R.id.tv_name)).getText().toString());
    }

    /** Below the store's minimum order the grey checkout button opens no order. */
    @Test
    public void belowMinimum() throws Exception {
        loginAs("13800138000");
        click(menuDish(openFirstStore(), 2).findViewById(R.id.iv));//麻婆豆腐 18, the store's minimum 25
        FoodDetailAty food = next(FoodDetailAty.class);
        waitFor("cart bar", () -> food.rlBuyInfo.getVisibility() == View.VISIBLE);//the first cart load is in
        click(food.tvAddCar);
        waitFor("cart", () -> "1".equals(food.tvCount.getText().toString()));
        click(food.tvCommit);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("￥25.0起送", ShadowToast.getTextOfLatestToast());
    }

    /** The dish page checks the delivery range itself: a pre-order store's page lets the user in from afar. */
    @Test
    public void outOfRangeBar() throws Exception {
        loginAs("13800138000");
        Constent.setLatLng(new LatLng(31.27, 121.51));//4 km from 鲜果茶饮, a pre-order store (no range check on its page)
        try {
            ShopDetailAty shop = launch(ShopDetailAty.class, new Intent(RuntimeEnvironment.getApplication(), ShopDetailAty.class).putExtra("shopId", "1007"));
            click(menuDish(shop, 0).findViewById(R.id.iv));
            FoodDetailAty food = next(FoodDetailAty.class);
            waitFor("out-of-range bar", () -> food.rlOutrange.getVisibility() == View.VISIBLE);
            assertTrue(ShadowDialog.getLatestDialog() instanceof OrderDetailToofarDialog);
        } finally {
            Constent.setLatLng(new LatLng(31.230416, 121.473701));
        }
    }
}
