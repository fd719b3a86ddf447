/*
 * Opens favourites from the first entry of the mine tab's common-function grid, where stores are
 * split by delivery range. 川味小厨 must appear in rv_in_scope and 远方烧烤 in rv_out_scope, with the
 * out-of-range header shown. Long-pressing the in-range store and confirming removes it. The toast
 * and an empty deliveryOkList from the server's favourites call both confirm the removal.
 */
package com.talveza.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talveza.AppTest;
import com.talveza.R;
import com.talveza.adapter.HomeShopAdapter;
import com.talveza.fragment.MineFragmentTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The mine tab's favourites, in and out of delivery range; a long press removes one on the server. */
public class MyCollectionTest extends AppTest {

    @Test
    public void favouritesAndRemove() throws Exception {
        loginAs("13800138000");
        MineFragmentTest.entry(MineFragmentTest.openMine(), R.id.rv_commonly_function, 0);
        MyCollectionAty c = next(MyCollectionAty.class);
        RecyclerView in = c.findViewById(R.id.rv_in_scope);
        HomeShopAdapter inAdapter = (HomeShopAdapter) in.getAdapter(), out = (HomeShopAdapter) ((RecyclerView) c.findViewById(R.id.rv_out_scope)).getAdapter();
        // Both counts sit in one condition, so the test moves on only once both lists are filled.
        waitFor("favourites", () -> inAdapter.getData().size() == 1 && out.getData().size() == 1);
        assertEquals("川味小厨", inAdapter.getData().get(0).getStore().getStoreName());
        assertEquals("远方烧烤", out.getData().get(0).getStore().getStoreName());
        assertEquals(View.VISIBLE, c.findViewById(R.id.tv_out_range).getVisibility());

        in.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        waitFor("removed", () -> inAdapter.getData().isEmpty());
        assertEquals("取消收藏成功！", ShadowToast.getTextOfLatestToast());
        // Posting an empty JSON body to the favourites endpoint returns the lists; deliveryOkList
        // is the one checked, as it held the removed store.
        assertEquals(0, call("POST", "api/user-favorites/1", new JsonObject()).getAsJsonArray("deliveryOkList").size());
    }
}
