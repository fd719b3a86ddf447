package com.talveza.activity;

import static org.junit.Assert.assertEquals;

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

/** J23: the mine tab's address list; an address added through AddAddrAty and SelAddrAty, then deleted. */
public class AddrListTest extends AppTest {

    @Test
    public void addAndDeleteAddress() throws Exception {
        loginAs("13800138000");
        HomeAty home = launch(HomeAty.class, new Intent(RuntimeEnvironment.getApplication(), HomeAty.class));
        click(home.findViewById(R.id.rl_mine));
        RecyclerView grid = home.mineFragment.getView().findViewById(R.id.rv_commonly_function);
        click(grid.findViewHolderForAdapterPosition(2).itemView);
        AddrListAty list = next(AddrListAty.class);
        RecyclerView rv = list.findViewById(R.id.rv_addr);
        AddrListAdapter adapter = (AddrListAdapter) rv.getAdapter();
        waitFor("3 addresses", () -> adapter.getData().size() == 3);

        click(list.findViewById(R.id.btn_add));
        AddAddrAty add = next(AddAddrAty.class);
        ((EditText) add.findViewById(R.id.et_name)).setText("李四");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13800138001");
        ((EditText) add.findViewById(R.id.et_detail)).setText("3号楼");
        click(add.findViewById(R.id.iv_addr));
        SelAddrAty sel = next(SelAddrAty.class);
        waitFor("places", () -> ((RecyclerView) sel.findViewById(R.id.rv_poi)).getAdapter().getItemCount() > 0);
        click(sel.findViewById(R.id.btn_commit));
        assertEquals("黄浦区人民大道120号", ((TextView) add.findViewById(R.id.tv_addr)).getText().toString());
        click(add.findViewById(R.id.btn_commit));
        waitFor("4 addresses", () -> adapter.getData().size() == 4);

        rv.scrollToPosition(3);
        idle();
        click(rv.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.ll_del));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        waitFor("3 addresses again", () -> adapter.getData().size() == 3);
    }
}
