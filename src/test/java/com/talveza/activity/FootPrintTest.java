/*
 * Opens the footprints screen from the second entry of the mine tab's common-function grid. The
 * test expects two day groups, the first day's first store being 老上海本帮菜馆. A long press on that
 * store, confirmed in the dialog, deletes it on the server; one group must then remain, whose
 * first store is 兰州牛肉面.
 */
package com.talveza.activity;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.talveza.AppTest;
import com.talveza.R;
import com.talveza.adapter.FootPrintAdapter;
import com.talveza.fragment.MineFragmentTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The mine tab's footprints grouped by day; a long press removes one on the server. */
public class FootPrintTest extends AppTest {

    @Test
    public void footprintsAndRemove() throws Exception {
        loginAs("13800138000");
        MineFragmentTest.entry(MineFragmentTest.openMine(), R.id.rv_commonly_function, 1);
        FootPrintAty f = next(FootPrintAty.class);
        RecyclerView rv = f.findViewById(R.id.recycler);
        FootPrintAdapter adapter = (FootPrintAdapter) rv.getAdapter();
        waitFor("two days", () -> adapter.getData().size() == 2);
        assertEquals("老上海本帮菜馆", adapter.getData().get(0).getList().get(0).getStore().getStoreName());

        // Each day row holds its own nested RecyclerView of stores, so the long press goes to the
        // inner list's first item rather than to the day row.
        RecyclerView stores = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recycler);
        stores.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        waitFor("one day left", () -> adapter.getData().size() == 1);
        assertEquals("兰州牛肉面", adapter.getData().get(0).getList().get(0).getStore().getStoreName());
    }
}
