// Stand-in for the Alipay SDK's PayTask (billing; the SDK needs the Alipay app or Alipay's
// servers): payV2 answers unpaid, resultStatus "6001" (the user cancelled). Only a test's own call
// to answerPaidForTest(true) makes it answer "9000" (paid); nothing in the app or its start does.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean paidForTest;

    public PayTask(Activity activity) {
    }

    public static void answerPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paidForTest ? "9000" : "6001");
        result.put("result", "");
        result.put("memo", paidForTest ? "" : "用户中途取消");
        return result;
    }
}
