/*
 * Wraps the result map of an Alipay payment call, keeping its resultStatus and result entries.
 */
package com.talveza.bean;

import java.util.Map;

/**
 * 支付宝PayTask.payV2的结果（resultStatus、result）。
 */
public class AlipayResultBean {

    private String resultStatus;
    private String result;

    public AlipayResultBean(Map<String, String> rawResult) {
        // A key that is absent from the map leaves the matching field null.
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
