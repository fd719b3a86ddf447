/*
 * Drives a rating from the order detail screen into EvaluateAty. The user logs in, opens order
 * 20000002 and gives the taste row three stars. A comment is typed, and two PNGs generated in the
 * cache directory are attached. The photo picker round trip is replayed by hand with Robolectric
 * shadows. After commit, the test reads the appraisal back from the server and fetches one stored
 * image URL to show the upload can be reached.
 */
package com.talveza.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talveza.AppTest;
import com.talveza.R;
import com.talveza.utils.ImgSelectorUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Rating a delivered order with two photos, uploaded to the OSS stand-in. */
public class EvaluateTest extends AppTest {

    @Test
    public void rateWithPhotos() throws Exception {
        loginAs("13800138000");
        OrderDetailAty detail = launch(OrderDetailAty.class, new Intent(RuntimeEnvironment.getApplication(), OrderDetailAty.class).putExtra("orderNumber", "20000002"));
        TextView rate = detail.findViewById(R.id.tv_order_detail_right);
        // Waiting on the label, rather than clicking at once, keeps the click from landing before
        // the loaded detail has set the button to 评价.
        waitFor("detail", () -> rate.getText().toString().equals("评价"));
        click(rate);
        EvaluateAty evaluate = next(EvaluateAty.class);
        // iv_star_click_3 inside the taste row is the third star; the server later reports taste
        // as 3.
        click(evaluate.findViewById(R.id.sccv_taste).findViewById(R.id.iv_star_click_3));
        ((EditText) evaluate.findViewById(R.id.et_evaluate)).setText("味道不错，包装很好");

        click(evaluate.findViewById(R.id.rl_sel_img));
        // The click starts the picker for a result; this intent is kept so that SelectAty's answer
        // can be routed back to EvaluateAty under the same request below.
        Intent pick = shadowOf(evaluate).getNextStartedActivityForResult().intent;
        ImgSelectorUtils.SelectAty sel = launch(ImgSelectorUtils.SelectAty.class, pick);
        // Two file URIs are packed into one ClipData, the shape a multi-select picker returns.
        ClipData photos = ClipData.newRawUri("", photo(evaluate, "a.png"));
        photos.addItem(new ClipData.Item(photo(evaluate, "b.png")));
        Intent chosen = new Intent();
        chosen.setClipData(photos);
        // SelectAty starts a further activity of its own. Feeding it RESULT_OK with the clip lets
        // SelectAty set its result, and the next line hands that result to EvaluateAty.
        shadowOf(sel).receiveResult(shadowOf(sel).getNextStartedActivity(), Activity.RESULT_OK, chosen);
        shadowOf(evaluate).receiveResult(pick, shadowOf(sel).getResultCode(), shadowOf(sel).getResultIntent());
        // Drops the picker intents still queued, so the activity opened after commit is not
        // mistaken for one of them.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        assertEquals(2, ((RecyclerView) evaluate.findViewById(R.id.rv_img)).getAdapter().getItemCount());

        click(evaluate.findViewById(R.id.btn_commit));
        OrderHandleSucAty suc = next(OrderHandleSucAty.class);
        assertEquals("评价成功", ((TextView) suc.findViewById(R.id.tv_title)).getText().toString());
        click(suc.findViewById(R.id.btn_suc));
        assertTrue(suc.isFinishing());
        // First page of up to ten appraisals for the store; element 0 is taken as the one just
        // written.
        JsonObject mine = call("GET", "api/appraise/getAppraise/1003?current=1&size=10", null).getAsJsonArray("appraiseVOList").get(0).getAsJsonObject();
        assertEquals("20000002", mine.get("orderId").getAsString());
        assertEquals(3, mine.get("taste").getAsInt());
        assertEquals("味道不错，包装很好", mine.get("content").getAsString());
        JsonArray images = mine.getAsJsonArray("images");
        assertEquals(2, images.size());
        // Only the second URL is fetched; an HTTP 200 shows that image was stored at the address
        // the server returned.
        assertEquals(200, ((HttpURLConnection) new URL(images.get(1).getAsString()).openConnection()).getResponseCode());
    }

    /**
     * Writes a blank 300×200 ARGB bitmap as PNG into the activity's cache directory and returns
     * its file URI; the quality 100 has no effect for PNG, and a second call with the same name
     * overwrites the file.
     */
    private static Uri photo(Activity a, String name) throws Exception {
        File png = new File(a.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(png);
    }
}
