/*
 * A new user's home screen shows an ActiveDialog. Its image opens the newcomer zone, with three
 * new stores and ten listed. The first home category then opens its cuisine page, and picking a
 * sub-category there narrows the store list from four to two.
 */
package com.talveza.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talveza.AppTest;
import com.talveza.R;
import com.talveza.dialog.ActiveDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A new user's home alert opens the newcomer zone (new stores, store list); a home category opens its cuisine page (featured store, hot dishes, popular stores, the category's stores, a sub-category). */
public class CuisineDetailTest extends AppTest {

    @Test
    public void newcomerZoneAndCuisinePage() throws Exception {
        loginAs("13900139000");
        // Location permissions are granted before launch, so the home screen has them from its
        // start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        HomeAty home = launch(HomeAty.class, new Intent(RuntimeEnvironment.getApplication(), HomeAty.class));
        // This seeded user has never ordered, which is why the newcomer alert appears on the home
        // screen.
        waitFor("newcomer alert", () -> ShadowDialog.getLatestDialog() instanceof ActiveDialog);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.iv_active));
        NewbornZoneAty zone = next(NewbornZoneAty.class);
        waitFor("newcomer zone", () -> zone.hotshopAdapter.getData().size() == 3 && zone.shopAdapter.getData().size() == 10);
        assertEquals("港式茶餐厅", zone.tvShopName.getText().toString());

        // Fragment 0 of HomeAty is the home tab holding the category grid, which is still alive
        // after the zone screen opened.
        RecyclerView grid = home.fragment.get(0).getView().findViewById(R.id.rv_cuisine);
        waitFor("categories", () -> grid.findViewHolderForAdapterPosition(0) != null);
        click(grid.findViewHolderForAdapterPosition(0).itemView);//中式正餐
        CuisineDetailAty cuisine = next(CuisineDetailAty.class);
        waitFor("cuisine stores", () -> cuisine.shopAdapter.getData().size() == 4);
        assertEquals("川味小厨", cuisine.tvShopName.getText().toString());
        assertEquals(View.VISIBLE, cuisine.tvShopLiveStatus.getVisibility());
        // Five hot dishes and three popular stores load alongside the four stores of the category.
        assertEquals(5, cuisine.cuisineDishesAdapter.getData().size());
        assertEquals(3, cuisine.hotshopAdapter.getData().size());
        click(cuisine.rvNearShop.findViewHolderForAdapterPosition(3).itemView);//川湘菜
        // The same adapter is refilled in place, so the count dropping to two shows the
        // sub-category filter was applied.
        waitFor("川湘菜 stores", () -> cuisine.shopAdapter.getData().size() == 2);
    }
}
