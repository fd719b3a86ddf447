/*
 * Opens the first store on the home list as a logged-in user and checks its page step by step. It
 * covers the first menu dish and store name, the single review, the detail address, and a dial
 * intent after confirming the call. It also checks removing the favourite against the favourites
 * API, closing the share dialog with WeChat, and saving the share image. Each dialog is reached
 * through ShadowDialog.getLatestDialog, so the clicks must open them in this order.
 */
package com.talveza.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talveza.R;
import com.talveza.adapter.ShopDetailEvaluateAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** A store from the home list; its menu, reviews and details from the server, the call, un-favouriting, the WeChat share and saving to the album. */
public class ShopDetailTest extends StorePageBase {

    @Test
    public void storePage() throws Exception {
        loginAs("13800138000");
        ShopDetailAty shop = openFirstStore();
        assertEquals("水煮鱼", ((TextView) menuDish(shop, 0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("川味小厨", shop.tvShopName.getText().toString());

        click(shop.findViewById(R.id.rl_evaluate));
        // The reviews list sits in evaluteFragment's view and is read after that tab is selected.
        RecyclerView reviews = shop.evaluteFragment.getView().findViewById(R.id.recycler);
        waitFor("reviews", () -> ((ShopDetailEvaluateAdapter) reviews.getAdapter()).getData().size() == 1);
        click(shop.findViewById(R.id.rl_detail));
        View detail = shop.detailFragment.getView();
        assertEquals("上海市黄浦区西藏中路268号", ((TextView) detail.findViewById(R.id.tv_addr)).getText().toString());
        click(detail.findViewById(R.id.iv_phone));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        // Confirming the call only starts an activity. Robolectric records that start, and
        // getNextStartedActivity takes it off the queue.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:021-63210002", dial.getDataString());

        click(shop.findViewById(R.id.rl_star));
        waitFor("favourite", () -> "取消收藏成功！".equals(ShadowToast.getTextOfLatestToast()));
        // After the toast, the favourites response, read as text, must no longer contain the store
        // name.
        assertFalse(call("POST", "api/user-favorites/1", null).toString().contains("川味小厨"));

        click(shop.findViewById(R.id.rl_other));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_share));
        Dialog share = ShadowDialog.getLatestDialog();
        click(share.findViewById(R.id.ll_wechat));
        // Choosing WeChat must close the share dialog it was chosen from.
        assertFalse(share.isShowing());

        click(shop.findViewById(R.id.rl_other));//保存到相册：提示所存图片
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_share));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_album));
        // With its prefix removed, the toast text is a path relative to external storage. It is
        // passed as the failure message, so a wrong path shows when the check fails.
        String saved = ShadowToast.getTextOfLatestToast().replace("图片已保存至：", "");
        assertTrue(saved, saved.endsWith(".jpeg") && new File(Environment.getExternalStorageDirectory(), saved).isFile());
    }
}
