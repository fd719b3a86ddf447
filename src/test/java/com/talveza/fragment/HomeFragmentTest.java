/*
 * Drives the home tab of a logged-in user through the fragment's own fields rather than through
 * taps alone. It waits for the located address, 4 categories, 2 banner pages, 10 recommended
 * stores and 1 live store, then checks paging, the self-run filter toggled on and off, and the
 * delivery-fee sort. Finally it opens the speed menu, resets it without confirming and closes it
 * by the mask. Each check polls with waitFor because every list is filled asynchronously.
 */
package com.talveza.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talveza.AppTest;
import com.talveza.R;
import com.talveza.activity.HomeAty;
import com.talveza.adapter.HomeMenuSpeedAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

/** The home tab shows the located address, categories, banner and both store lists; paging, the type filter and the sort change the list. */
public class HomeFragmentTest extends AppTest {

    @Test
    public void homeTab() throws Exception {
        loginAs("13800138000");
        // Location permission is granted before launch; the expected address 人民广场 is the default
        // place name of the location stub.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        HomeAty home = launch(HomeAty.class, new Intent(RuntimeEnvironment.getApplication(), HomeAty.class));
        HomeFragment f = (HomeFragment) home.fragment.get(0);
        TextView addr = f.getView().findViewById(R.id.tv_addr);
        // Index 0 of shopFragments is taken as the recommended list and index 1 as the live list.
        HomeShopListFragment recommend = f.shopFragments.get(0), live = f.shopFragments.get(1);
        waitFor("home data", () -> addr.getText().toString().equals("人民广场") && f.cuisineAdapter.getData().size() == 4
                && f.banner.getAdapter().getRealCount() == 2 && recommend.adapter.getData().size() == 10 && live.adapter.getData().size() == 1);
        assertEquals("川味小厨", live.adapter.getData().get(0).getStore().getStoreName());

        // Scrolling far past the end loads the next page of recommended stores: 10 on the first
        // page plus 1 more gives 11.
        f.scrollView.scrollTo(0, 100000);
        waitFor("second page", () -> recommend.adapter.getData().size() == 11);

        // The third child toggles the filter: this click limits both lists to self-run stores, and
        // the same click below restores the unfiltered 10 and 1.
        click(f.btv.getChildAt(2));//自营店铺
        waitFor("self-run stores", () -> recommend.adapter.getData().size() == 3 && live.adapter.getData().isEmpty());
        click(f.btv.getChildAt(2));
        waitFor("unfiltered stores", () -> recommend.adapter.getData().size() == 10 && live.adapter.getData().size() == 1);

        // 配送费最低: the stores by their delivery fee, lowest first
        View root = f.getView();
        // The second child of hsv holds the sort headers; its child 0 opens the 综合排序 menu.
        click(((ViewGroup) ((ViewGroup) root.findViewById(R.id.hsv)).getChildAt(1)).getChildAt(0));//综合排序
        // Advancing the main looper by one second lets the menu's opening finish before its list
        // is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView sorts = root.findViewById(R.id.rv_zhpx);
        // Row 5 may lie outside the laid-out rows; findViewHolderForAdapterPosition gives null for
        // those, so the list is scrolled and idled first.
        sorts.scrollToPosition(5);
        idle();
        click(sorts.findViewHolderForAdapterPosition(5).itemView);
        // Comparing whole lists checks both order and content: the first page must run 3, 3, 3, 4,
        // 4, 5, 5, 6, 6, 8.
        waitFor("by delivery fee", () -> recommend.adapter.getData().stream().map(s -> s.getStore().getDeliveryPrice().intValue())
                .collect(Collectors.toList()).equals(List.of(3, 3, 3, 4, 4, 5, 5, 6, 6, 8)));

        // a reset, not confirmed, then a tap beside the menu: no speed row is chosen
        click(((ViewGroup) ((ViewGroup) root.findViewById(R.id.hsv)).getChildAt(1)).getChildAt(2));//速度距离
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(root.findViewById(R.id.tv_reset));
        click(root.findViewById(R.id.view_menu_mask));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After the reset and the mask tap, the speed adapter's position must be -1, meaning no
        // row is chosen.
        assertEquals(-1, ((HomeMenuSpeedAdapter) ((RecyclerView) root.findViewById(R.id.rv_speed)).getAdapter()).getPosition());
    }
}
