/*
 * Opens home's order tab and waits for its usually-bought row to become visible. It follows the
 * row's more link to UsualBuyAty, waits for four stores, and checks 川味小厨 first and 老上海本帮菜馆 last,
 * matching most recent first.
 */
package com.talveza.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talveza.AppTest;
import com.talveza.R;
import com.talveza.adapter.HomeShopAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The order tab's "usually bought" row opens UsualBuyAty with the stores of the user's orders, most recent first. */
public class UsualBuyTest extends AppTest {

    @Test
    public void usuallyBought() throws Exception {
        loginAs("13800138000");
        HomeAty home = launch(HomeAty.class, new Intent(RuntimeEnvironment.getApplication(), HomeAty.class));
        click(home.findViewById(R.id.rl_order));
        View order = home.fragment.get(1).getView();
        // The more link is clicked only once its row is visible.
        waitFor("usually bought row", () -> order.findViewById(R.id.ll_usua_buy).getVisibility() == View.VISIBLE);
        click(order.findViewById(R.id.tv_usua_more));
        UsualBuyAty u = next(UsualBuyAty.class);
        HomeShopAdapter adapter = (HomeShopAdapter) ((RecyclerView) u.findViewById(R.id.recycler)).getAdapter();
        // The test waits for exactly four stores so that positions 0 and 3 can both be read.
        waitFor("stores", () -> adapter.getData().size() == 4);
        assertEquals("川味小厨", adapter.getData().get(0).getStore().getStoreName());
        assertEquals("老上海本帮菜馆", adapter.getData().get(3).getStore().getStoreName());
    }
}
