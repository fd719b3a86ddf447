/*
 * Switches HomeAty to the order tab, opens OrderSearchAty and searches twice on the same screen.
 * 小笼 must find order 20000001, and 川味 must find 20000003. Tapping the second result must start
 * OrderDetailAty with that id as its orderNumber extra.
 */
package com.talveza.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.talveza.AppTest;
import com.talveza.R;
import com.talveza.adapter.OrderListAdapter;
import com.talveza.view.SearchView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The order tab's search finds the user's orders by store or dish name and opens one. */
public class OrderSearchTest extends AppTest {

    @Test
    public void searchOrders() throws Exception {
        loginAs("13800138000");
        HomeAty home = launch(HomeAty.class, new Intent(RuntimeEnvironment.getApplication(), HomeAty.class));
        click(home.findViewById(R.id.rl_order));
        click(home.findViewById(R.id.tv_search));
        OrderSearchAty search = next(OrderSearchAty.class);
        RecyclerView rv = search.findViewById(R.id.recycler);
        OrderListAdapter adapter = (OrderListAdapter) rv.getAdapter();
        ((SearchView) search.findViewById(R.id.search_view)).setContent("小笼");
        click(search.findViewById(R.id.btn_search));
        waitFor("orders with 蟹粉小笼", () -> adapter.getData().size() == 1);
        assertEquals("20000001", adapter.getData().get(0).getOrderId());

        ((SearchView) search.findViewById(R.id.search_view)).setContent("川味");
        // Lets pending main-looper work from the first search and the new text run before the
        // second search is sent.
        idle();
        click(search.findViewById(R.id.btn_search));
        // The id is checked as well, because the first search already left exactly one result, so
        // a count of 1 alone could pass before the new results arrive.
        waitFor("orders of 川味小厨", () -> adapter.getData().size() == 1 && adapter.getData().get(0).getOrderId().equals("20000003"));
        click(rv.findViewHolderForAdapterPosition(0).itemView);
        // getNextStartedActivity pops the intent, so it is read once and kept.
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderDetailAty.class.getName(), detail.getComponent().getClassName());
        assertEquals("20000003", detail.getStringExtra("orderNumber"));
    }
}
