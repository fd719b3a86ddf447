/*
 * Builds an order through the app's HTTP API rather than the UI. It adds a cart line for dish
 * 100101, specification 1001011, count 1, with no attributes, then asks for a price at address 1,
 * which returns an orderId. It commits that orderId with the same address. unpaidOrder logs in
 * first and returns the committed id; status reads the order's numeric status from its detail.
 */
package com.talveza.activity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talveza.AppTest;

/** The order tests' helper: an order of user 1 at store 1001, submitted and waiting for payment. */
abstract class OrderTestBase extends AppTest {

    protected String unpaidOrder() throws Exception {
        loginAs("13800138000");
        JsonObject line = new JsonObject();
        line.addProperty("storeId", "1001");
        line.addProperty("dishesId", "100101");
        line.addProperty("specificationId", "1001011");
        line.addProperty("count", 1);
        line.add("attributesId", new JsonArray());
        JsonArray ids = new JsonArray();
        // The new cart line's id is the only entry of ids, so the price and order cover just this
        // dish.
        ids.add(call("POST", "api/shopCar", line).get("shopCarId").getAsString());
        JsonObject price = new JsonObject();
        price.addProperty("addressId", "1");
        price.addProperty("storeId", "1001");
        price.add("ids", ids);
        JsonObject commit = new JsonObject();
        // The orderId returned by getPrice is the one passed to commitOrder.
        commit.addProperty("orderId", call("POST", "api/order/getPrice", price).get("orderId").getAsString());
        commit.addProperty("addressId", "1");
        return call("POST", "api/order/commitOrder", commit).get("orderId").getAsString();
    }

    protected int status(String orderId) throws Exception {
        return call("GET", "api/order/getOrderDetail/" + orderId, null).getAsJsonObject("order").get("status").getAsInt();
    }
}
