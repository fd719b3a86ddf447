/*
 * Checks the mine tab of a logged-in user through three tests and three helpers. openMine launches
 * the home screen and switches to the mine tab, entry taps one row of a tab list, and opened takes
 * the next started activity from the application's queue and checks its class. mineTab walks the
 * common-function grid and the item list row by row, callHotline follows row 0 to the dial intent,
 * and serverAddress follows row 3 to the address screen. opened reads the queue in order, so every
 * click must be followed by exactly one check.
 */
package com.talveza.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talveza.AppTest;
import com.talveza.R;
import com.talveza.activity.AccountInfoAty;
import com.talveza.activity.AddrListAty;
import com.talveza.activity.AgreementAndPolicyAty;
import com.talveza.activity.CommentListAty;
import com.talveza.activity.CouponAty;
import com.talveza.activity.FootPrintAty;
import com.talveza.activity.HomeAty;
import com.talveza.activity.MyCollectionAty;
import com.talveza.activity.SetAty;
import com.talveza.activity.WriteUrlAddrAty;
import com.talveza.constent.ConstentURL;
import com.talveza.dialog.CallCustomerDialog;
import com.talveza.tencentim.ChatListAty;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The mine tab: the user from the server and where each entry leads; the hotline call; the server address screen. */
public class MineFragmentTest extends AppTest {

    /** 已登录用户打开首页的“我的”页 */
    public static HomeAty openMine() {
        HomeAty home = launch(HomeAty.class, new Intent(RuntimeEnvironment.getApplication(), HomeAty.class));
        click(home.findViewById(R.id.rl_mine));
        // Anything started while opening the tab is dropped here, so the first opened call sees
        // only the intent from the entry tapped after it.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return home;
    }

    /** 点“我的”页列表 list（rv_commonly_function / rv_item）的第 i 项 */
    public static void entry(HomeAty home, int list, int i) {
        // fragment.get(2) is the mine tab; the row must already be laid out, since
        // findViewHolderForAdapterPosition gives null for other rows.
        click(((RecyclerView) home.fragment.get(2).getView().findViewById(list)).findViewHolderForAdapterPosition(i).itemView);
    }

    private static void opened(Class<?> cls) {
        // getNextStartedActivity takes the intent off the queue, so two calls check two starts in
        // order; with nothing started it gives null and the next line throws.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void mineTab() throws Exception {
        loginAs("13800138000");
        HomeAty home = openMine();
        View mine = home.fragment.get(2).getView();
        // The user's name comes from the server, so the test polls for 上海小吃货 before tapping any
        // entry.
        waitFor("user", () -> ((TextView) mine.findViewById(R.id.tv_name)).getText().toString().equals("上海小吃货"));
        // The array order matches grid positions 0 to 4; for example, position 2 must open
        // AddrListAty.
        Class<?>[] grid = {MyCollectionAty.class, FootPrintAty.class, AddrListAty.class, CommentListAty.class, CouponAty.class};
        for (int i = 0; i < grid.length; i++) {
            entry(home, R.id.rv_commonly_function, i);
            opened(grid[i]);
        }
        // Rows 1 and 2 of rv_item are checked here; row 0 belongs to callHotline and row 3 to
        // serverAddress.
        entry(home, R.id.rv_item, 1);
        opened(AgreementAndPolicyAty.class);
        entry(home, R.id.rv_item, 2);
        opened(SetAty.class);
        click(mine.findViewById(R.id.rl_head));
        opened(AccountInfoAty.class);
        click(mine.findViewById(R.id.iv_msg));
        opened(ChatListAty.class);
    }

    @Test
    public void callHotline() throws Exception {
        loginAs("13800138000");
        entry(openMine(), R.id.rv_item, 0);
        // The dialog shows up asynchronously, so the test polls until the latest dialog is a
        // CallCustomerDialog.
        waitFor("hotline", () -> ShadowDialog.getLatestDialog() instanceof CallCustomerDialog);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("400-820-8820", ((TextView) d.findViewById(R.id.tv_phone)).getText().toString());
        // Confirming must start an ACTION_DIAL intent with a tel: URI of the same number, which
        // opens the dialer without placing the call.
        click(d.findViewById(R.id.tv_sure));
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-820-8820", dial.getDataString());
    }

    @Test
    public void serverAddress() throws Exception {
        loginAs("13800138000");
        entry(openMine(), R.id.rv_item, 3);
        WriteUrlAddrAty w = next(WriteUrlAddrAty.class);
        TextView url = w.findViewById(R.id.et_url);
        // The field starts with the current base URL, here the test server's.
        assertEquals(server.url(), url.getText().toString());
        url.setText("http://127.0.0.1:1/");
        click(w.findViewById(R.id.btn_commit));
        // BASE_URL() must return the new address as soon as commit returns, and the screen must be
        // finishing.
        assertEquals("http://127.0.0.1:1/", ConstentURL.BASE_URL());
        assertEquals(true, w.isFinishing());
    }
}
