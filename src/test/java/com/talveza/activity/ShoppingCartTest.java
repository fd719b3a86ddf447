/*
 * Starts with a cart line for store 1001 made through the API, then adds 麻婆豆腐 from the first
 * store's menu. In the cart sheet it raises and lowers that line, so the cart bar count goes 1, 2,
 * 1. It then opens the cart page from the store menu, expects carts for two stores, and deletes
 * 川味小厨's cart after confirmation. That must leave one cart and hide the store page's count.
 */
package com.talveza.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talveza.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** A dish added from the store menu, changed in the cart sheet; the cart page lists every store's cart and deletes this store's. */
public class ShoppingCartTest extends StorePageBase {

    @Test
    public void cart() throws Exception {
        loginAs("13800138000");
        JsonObject kept = new JsonObject();//a cart line kept from before, in another store
        kept.addProperty("storeId", "1001");
        kept.addProperty("dishesId", "100103");
        kept.addProperty("specificationId", "1001031");
        kept.add("attributesId", new JsonArray());
        kept.addProperty("count", 1);
        call("POST", "api/shopCar", kept);
        ShopDetailAty shop = openFirstStore();//川味小厨
        click(menuDish(shop, 2).findViewById(R.id.iv_add_sel));//麻婆豆腐
        waitFor("added", () -> "1".equals(shop.tvCount.getText().toString()));

        click(shop.rlInrange);
        // The sheet's list is read once and its first child is reused, so both the add and the
        // delete act on the same line.
        RecyclerView lines = ShadowDialog.getLatestDialog().findViewById(R.id.recycler);
        click(lines.getChildAt(0).findViewById(R.id.iv_add_sel));
        waitFor("two", () -> "2".equals(shop.tvCount.getText().toString()));
        click(lines.getChildAt(0).findViewById(R.id.iv_del));
        waitFor("one", () -> "1".equals(shop.tvCount.getText().toString()));

        click(shop.findViewById(R.id.rl_other));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_car));
        ShoppingCartAty cart = next(ShoppingCartAty.class);
        // The two entries are the kept line's store and 川味小厨, in that order, which is why position
        // 1 is deleted.
        waitFor("carts of two stores", () -> cart.orderAdapter.getData().size() == 2);
        assertEquals("川味小厨", cart.orderAdapter.getData().get(1).getStoreName());
        click(cart.rvOrder.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_del));//its dishes come selected
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        // The delete must update both the cart page and the store page still open behind it; the
        // count view turns GONE.
        waitFor("deleted", () -> cart.orderAdapter.getData().size() == 1 && shop.tvCount.getVisibility() == View.GONE);
    }
}
