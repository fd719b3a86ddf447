package com.talveza.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.talveza.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Search in a store's menu from its page, with a dish in the cart (its bar shows at once); a dish found by name, added from the results, then once more from the cart sheet. */
public class ShopSearchTest extends StorePageBase {

    @Test
    public void searchInStore() throws Exception {
        loginAs("13800138000");
        ShopDetailAty shop = openFirstStore();//川味小厨
        waitFor("store", () -> shop.basedetailBean != null);
        click(menuDish(shop, 2).findViewById(R.id.iv_add_sel));//麻婆豆腐
        waitFor("in cart", () -> "1".equals(shop.tvCount.getText().toString()));
        click(shop.findViewById(R.id.iv_search));
        ShopSearchAty search = next(ShopSearchAty.class);
        assertEquals(View.VISIBLE, search.rlBuyInfo.getVisibility());
        assertEquals("1", search.tvCount.getText().toString());
        search.searchView.setContent("豆腐");
        search.searchView.getEditext().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertEquals("麻婆豆腐", search.adapter.getData().get(0).getDishes().getName());
        click(search.rvResult.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_add_sel));
        waitFor("added", () -> "2".equals(search.tvCount.getText().toString()));

        click(search.rlInrange);
        RecyclerView lines = ShadowDialog.getLatestDialog().findViewById(R.id.recycler);
        click(lines.getChildAt(0).findViewById(R.id.iv_add_sel));
        waitFor("more", () -> "3".equals(search.tvCount.getText().toString()));
    }
}
