/*
 * Both tests log in the seeded user and open the address list from the mine tab's grid, starting
 * from its three seeded addresses. One test adds an address through the form and a place pick,
 * then deletes it from the list. The other edits the untagged third address, showing that saving
 * needs a tag, then deletes it from inside the form.
 */
package com.talveza.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talveza.AppTest;
import com.talveza.R;
import com.talveza.adapter.AddrListAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The mine tab's address list; an address added through AddAddrAty and SelAddrAty, then deleted; one edited (a tag is required) and deleted in AddAddrAty. */
public class AddrListTest extends AppTest {

    private AddrListAty list() throws Exception {
        loginAs("13800138000");
        HomeAty home = launch(HomeAty.class, new Intent(RuntimeEnvironment.getApplication(), HomeAty.class));
        click(home.findViewById(R.id.rl_mine));
        RecyclerView grid = home.mineFragment.getView().findViewById(R.id.rv_commonly_function);
        // Position 2 of the common-functions grid opens the address list.
        click(grid.findViewHolderForAdapterPosition(2).itemView);
        AddrListAty list = next(AddrListAty.class);
        // Waiting for the seeded count keeps the later size checks from racing the first load.
        waitFor("3 addresses", () -> ((AddrListAdapter) ((RecyclerView) list.findViewById(R.id.rv_addr)).getAdapter()).getData().size() == 3);
        return list;
    }

    @Test
    public void addAndDeleteAddress() throws Exception {
        AddrListAty list = list();
        RecyclerView rv = list.findViewById(R.id.rv_addr);
        AddrListAdapter adapter = (AddrListAdapter) rv.getAdapter();

        click(list.findViewById(R.id.btn_add));
        AddAddrAty add = next(AddAddrAty.class);
        ((EditText) add.findViewById(R.id.et_name)).setText("李四");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13800138001");
        ((EditText) add.findViewById(R.id.et_detail)).setText("3号楼");
        click(add.findViewById(R.id.iv_addr));
        SelAddrAty sel = next(SelAddrAty.class);
        waitFor("places", () -> ((RecyclerView) sel.findViewById(R.id.rv_poi)).getAdapter().getItemCount() > 0);
        click(sel.findViewById(R.id.btn_commit));
        // The place pick fills the address field at once, with no wait, as soon as the select
        // screen commits.
        assertEquals("黄浦区人民大道120号", ((TextView) add.findViewById(R.id.tv_addr)).getText().toString());
        click(add.findViewById(R.id.tv_lable_family));
        click(add.findViewById(R.id.btn_commit));
        // Saving with a family tag adds a fourth entry, which the list reloads from the server.
        waitFor("4 addresses", () -> adapter.getData().size() == 4);

        // The fourth row may be off screen. Scrolling and idling give it a view holder before it
        // is clicked.
        rv.scrollToPosition(3);
        idle();
        click(rv.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.ll_del));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        waitFor("3 addresses again", () -> adapter.getData().size() == 3);
    }

    @Test
    public void editAndDeleteAddress() throws Exception {
        AddrListAty list = list();
        RecyclerView rv = list.findViewById(R.id.rv_addr);
        AddrListAdapter adapter = (AddrListAdapter) rv.getAdapter();
        rv.scrollToPosition(2);
        idle();
        click(rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ll_editor));//地址3，未选标签
        AddAddrAty edit = next(AddAddrAty.class);
        EditText name = edit.findViewById(R.id.et_name);
        // The form loads the address asynchronously, so the name is edited only after the stored
        // value has arrived.
        waitFor("form", () -> name.getText().toString().equals("李四"));
        name.setText("王五");
        click(edit.findViewById(R.id.btn_commit));
        assertEquals("请选择标签！", ShadowToast.getTextOfLatestToast());
        // The pause lets any delayed finish run, proving the form stays open after the missing-tag
        // toast.
        Thread.sleep(300);
        idle();
        assertFalse(edit.isFinishing());
        click(edit.findViewById(R.id.tv_lable_school));
        click(edit.findViewById(R.id.btn_commit));
        waitFor("edited", () -> adapter.getData().size() == 3 && adapter.getData().get(2).getUsername().equals("王五"));
        // The server now stores the value 3 for the school tag chosen here.
        assertEquals(3, call("GET", "api/address/1/3", null).get("tag").getAsInt());

        click(rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ll_editor));
        AddAddrAty del = next(AddAddrAty.class);
        click(del.findViewById(R.id.ll_del));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        // Deleting from inside the form must both shrink the list to two and close the form.
        waitFor("2 addresses", () -> adapter.getData().size() == 2 && del.isFinishing());
    }
}
