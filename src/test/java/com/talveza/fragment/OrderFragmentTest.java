/*
 * Opens the order tab and checks its paged lists and pull-to-refresh. It waits for 7 orders on
 * page 0, selects the fourth tab and expects the single order 20000002. It then feeds the
 * SwipeRefreshLayout a hand-made drag, ends the spinner's animation by reflection so the refresh
 * listener runs, and waits for a reloaded list. data reads any page's adapter list through the
 * fragment's pages field.
 */
package com.talveza.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.talveza.AppTest;
import com.talveza.R;
import com.talveza.activity.HomeAty;
import com.talveza.bean.OrderListBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.List;

/** The order tab lists the user's orders by status and reloads them on pull-to-refresh. */
public class OrderFragmentTest extends AppTest {

    @Test
    public void orderTab() throws Exception {
        loginAs("13800138000");
        HomeAty home = launch(HomeAty.class, new Intent(RuntimeEnvironment.getApplication(), HomeAty.class));
        click(home.findViewById(R.id.rl_order));
        OrderFragment f = (OrderFragment) home.fragment.get(1);
        waitFor("all orders", () -> data(f, 0).size() == 7);

        ((TabLayout) f.getView().findViewById(R.id.tab_layout)).getTabAt(3).select();//待评价
        // A page's view is null until the pager creates it after the tab is selected, so the view
        // is checked before the data.
        waitFor("orders to review", () -> f.pages.get(3).getView() != null && data(f, 3).size() == 1);
        assertEquals("20000002", data(f, 3).get(0).getOrderId());

        OrderListBean before = data(f, 3).get(0);
        long t = SystemClock.uptimeMillis();
        // Twelve events 10 ms apart: DOWN at y=5, ten MOVEs 50 px apart, then UP at y=555, a 550
        // px pull straight down at x=100.
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            f.swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, 100, 5 + i * 50, 0));
        }
        //Robolectric does not draw, so the spinner's start animation never reports its end by itself
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        // The spinner is whichever child of swipe is not the view pager.
        end.invoke(f.swipe.getChildAt(f.swipe.getChildAt(0) == f.viewpager ? 1 : 0));
        // A reload puts new beans in the list, so the first item must be another object even if
        // its data is the same, and the refresh flag must be cleared.
        waitFor("reloaded", () -> data(f, 3).get(0) != before && !f.swipe.isRefreshing());
    }

    @SuppressWarnings("unchecked")
    private static List<OrderListBean> data(OrderFragment f, int page) {
        return ((BaseQuickAdapter<OrderListBean, ?>) ((OrderListFragment) f.pages.get(page)).recycler.getAdapter()).getData();
    }
}
