/*
 * Logs in the seeded user, opens "my reviews" from the mine tab's grid, checks the store name and
 * text of the first review, deletes it through its confirm dialog, and checks that the server's
 * review list for that store no longer has it.
 */
package com.talveza.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.talveza.AppTest;
import com.talveza.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The mine tab's "my reviews" lists the user's review and deletes it. */
public class CommentListTest extends AppTest {

    @Test
    public void listAndDelete() throws Exception {
        loginAs("13800138000");
        HomeAty home = launch(HomeAty.class, new Intent(RuntimeEnvironment.getApplication(), HomeAty.class));
        click(home.findViewById(R.id.rl_mine));
        RecyclerView grid = home.mineFragment.getView().findViewById(R.id.rv_commonly_function);
        click(grid.findViewHolderForAdapterPosition(3).itemView);
        CommentListAty list = next(CommentListAty.class);
        RecyclerView rv = list.findViewById(R.id.recycler);
        // A row with a delete button marks a loaded review rather than an empty or loading row.
        waitFor("my review", () -> rv.findViewHolderForAdapterPosition(0) != null && rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_del) != null);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("老上海本帮菜馆", ((TextView) row.findViewById(R.id.tv_store_name)).getText().toString());
        assertEquals("红烧肉肥而不腻，小笼汤汁很足！", ((TextView) row.findViewById(R.id.tv_myevaluate)).getText().toString());

        click(row.findViewById(R.id.ll_del));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        // The empty-state view that invites a new review appears only once the list is empty.
        waitFor("no reviews", () -> list.findViewById(R.id.ll_to_comment) != null);
        // The deleted review's id must be gone from the store's first page of reviews on the
        // server.
        for (JsonElement a : call("GET", "api/appraise/getAppraise/1001?current=1&size=10", null).getAsJsonArray("appraiseVOList"))
            assertNotEquals("1", a.getAsJsonObject().get("appraiseId").getAsString());
    }
}
