/*
 * Logs in the seeded user, opens the coupon list from the mine tab and checks its order. The valid
 * coupons come first, then a null entry as the divider, then the expired one. Tapping 去使用 closes
 * the list and leaves the home pager on its first page.
 */
package com.talveza.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.talveza.AppTest;
import com.talveza.R;
import com.talveza.adapter.CouponAdapter;
import com.talveza.fragment.MineFragmentTest;

import org.junit.Test;

/** The mine tab's coupons, valid ones before a divider and the expired one; "去使用" goes to the home tab. */
public class CouponTest extends AppTest {

    @Test
    public void couponsAndUse() throws Exception {
        loginAs("13800138000");
        HomeAty home = MineFragmentTest.openMine();
        MineFragmentTest.entry(home, R.id.rv_commonly_function, 4);
        CouponAty coupon = next(CouponAty.class);
        RecyclerView rv = coupon.findViewById(R.id.recycler);
        CouponAdapter adapter = (CouponAdapter) rv.getAdapter();
        // Four entries means two valid coupons at 0 and 1, the null divider at 2 and the expired
        // coupon at 3.
        waitFor("coupons", () -> adapter.getData().size() == 4);
        assertEquals("满30减8", adapter.getData().get(0).getName());
        assertNull(adapter.getData().get(2));
        assertEquals("分享红包", adapter.getData().get(3).getName());

        click(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_use));
        assertTrue(coupon.isFinishing());
        // The home activity passed in earlier is still live, so its pager shows the switch to the
        // home tab.
        assertEquals(0, home.mviewpager.getCurrentItem());
    }
}
