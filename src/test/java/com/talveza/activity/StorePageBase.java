package com.talveza.activity;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talveza.AppTest;
import com.talveza.R;

import org.robolectric.RuntimeEnvironment;

/** The store tests' helpers: the user opens the home tab's first store (川味小厨); a dish row of a store's menu. */
abstract class StorePageBase extends AppTest {

    protected ShopDetailAty openFirstStore() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        HomeAty home = launch(HomeAty.class, new Intent(RuntimeEnvironment.getApplication(), HomeAty.class));
        RecyclerView stores = home.fragment.get(0).getView().findViewById(R.id.recycler);
        waitFor("home stores", () -> stores.getChildCount() > 0 && stores.getChildAt(0).findViewById(R.id.tv_name) != null);
        click(stores.getChildAt(0));
        return next(ShopDetailAty.class);
    }

    /** The i-th dish of the menu's first category. */
    protected static View menuDish(ShopDetailAty shop, int i) {
        RecyclerView menu = shop.foodFragment.getView().findViewById(R.id.rv_right);
        waitFor("menu", () -> menu.findViewHolderForAdapterPosition(0) != null);
        return ((RecyclerView) menu.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recycler)).getChildAt(i);
    }
}
