/*
 * Launches two activities directly, first resolving each through the package manager to prove the
 * manifest declares it. For OrderListTopAty, tapping a section in the five-entry left menu must
 * scroll the right list to that section. Adding an item must put one temporary view into rl_bg,
 * gone again two seconds later. For TxPushAty only the video view being shown is checked.
 */
package com.talveza.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talveza.AppTest;
import com.talveza.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** OrderListTopAty and TxPushAty are registered but nothing in the app starts them; launched here as the host would. */
public class OrderListTopTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent registered(Class<?> cls) {
        Intent intent = new Intent(app, cls);
        // resolveActivity returns null for an activity absent from the manifest, so the test fails
        // here instead of at launch.
        assertNotNull(app.getPackageManager().resolveActivity(intent, 0));
        return intent;
    }

    @Test
    public void leftMenuScrollsRightListAndAddFlies() {
        OrderListTopAty a = launch(OrderListTopAty.class, registered(OrderListTopAty.class));
        RecyclerView left = a.findViewById(R.id.rv_left), right = a.findViewById(R.id.rv_right);
        assertEquals(5, left.getAdapter().getItemCount());
        click(left.findViewHolderForAdapterPosition(2).itemView);
        // Two seconds of looper time let the smooth scroll finish before the first visible
        // position is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(2, ((LinearLayoutManager) right.getLayoutManager()).findFirstVisibleItemPosition());
        ViewGroup bg = a.findViewById(R.id.rl_bg);
        // Child count before the tap is the baseline: the add animation must raise it by exactly
        // one, then bring it back once it ends.
        int views = bg.getChildCount();
        RecyclerView items = right.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.recycler);
        click(items.getChildAt(0).findViewById(R.id.iv));
        assertEquals(views + 1, bg.getChildCount());//飞向购物车的图
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(views, bg.getChildCount());
    }

    @Test
    public void txPushShowsItsVideoView() {
        TxPushAty a = launch(TxPushAty.class, registered(TxPushAty.class));
        assertTrue(a.video_view.isShown());
    }
}
