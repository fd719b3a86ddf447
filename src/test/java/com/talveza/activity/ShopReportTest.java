/*
 * Opens store 1001's page directly, picks report from its menu dialog, and checks that the report
 * screen shows the same store name as the loaded basedetailBean. It then chooses the second report
 * type, submits, waits for the report screen to finish, and checks the success screen's title.
 */
package com.talveza.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talveza.AppTest;
import com.talveza.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A store report sent from the store page's menu reaches the server. */
public class ShopReportTest extends AppTest {

    @Test
    public void reportStore() throws Exception {
        loginAs("13800138000");
        ShopDetailAty shop = launch(ShopDetailAty.class, new Intent(RuntimeEnvironment.getApplication(), ShopDetailAty.class).putExtra("shopId", "1001"));
        // basedetailBean is both the wait condition and the source of the store name expected on
        // the report screen.
        waitFor("store", () -> shop.basedetailBean != null);
        click(shop.findViewById(R.id.rl_other));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_report));
        ShopReportAty report = next(ShopReportAty.class);
        assertEquals(shop.basedetailBean.getStore().getStoreName(), ((TextView) report.findViewById(R.id.tv_name)).getText().toString());
        // Clicking the RadioGroup child at index 1 selects the second report type before the
        // submit.
        click(((RadioGroup) report.findViewById(R.id.rg_type)).getChildAt(1));
        click(report.findViewById(R.id.btn_commit));
        // The success screen is expected only after the report screen is finishing.
        waitFor("report sent", report::isFinishing);
        OrderHandleSucAty suc = next(OrderHandleSucAty.class);
        assertEquals("举报成功！", ((TextView) suc.findViewById(R.id.tv_title)).getText().toString());
    }
}
