/*
 * Puts one dish line into the cart through the API and opens the order submission screen on that
 * cart line. Once the price data has loaded, it types a remark in RemarksAty and checks that the
 * submission screen's remark field shows the same text.
 */
package com.talveza.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talveza.AppTest;
import com.talveza.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** A remark typed in RemarksAty shows on the order being submitted. */
public class RemarksTest extends AppTest {

    @Test
    public void remarkOnSubmitOrder() throws Exception {
        loginAs("13800138000");
        // The cart line is one unit of one dish and specification from store 1001, with no
        // attributes. The shopCarId in the response is the only id handed to SubmitOrderFoodAty.
        JsonObject line = new JsonObject();
        line.addProperty("storeId", "1001");
        line.addProperty("dishesId", "100101");
        line.addProperty("specificationId", "1001011");
        line.addProperty("count", 1);
        line.add("attributesId", new JsonArray());
        ArrayList<String> ids = new ArrayList<>();
        ids.add(call("POST", "api/shopCar", line).get("shopCarId").getAsString());
        SubmitOrderFoodAty submit = launch(SubmitOrderFoodAty.class, new Intent(RuntimeEnvironment.getApplication(), SubmitOrderFoodAty.class)
                .putExtra("storeId", "1001").putStringArrayListExtra("ids", ids));
        // The remark row is clicked only after submitBean is set, so the screen has finished its
        // first price load.
        waitFor("order price", () -> submit.submitBean != null);
        click(submit.findViewById(R.id.ll_bz));
        RemarksAty remarks = next(RemarksAty.class);
        ((EditText) remarks.findViewById(R.id.et_remark)).setText("少放辣");
        click(remarks.findViewById(R.id.btn_commit));
        // The remark is read back from submit, the screen that opened RemarksAty, not from
        // RemarksAty itself.
        assertEquals("少放辣", ((TextView) submit.findViewById(R.id.tv_bz)).getText().toString());
    }
}
