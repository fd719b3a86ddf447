/*
 * Carries the server-signed parameters for starting a WeChat app payment and exposes them only
 * through getters, with no signing or checking of its own.
 */
package com.talveza.bean;

/**
 * 微信APP支付参数（服务端签名）。
 */
public class WeChatPayBean {

    String appid;
    String partnerid;
    String prepayid;
    String noncestr;
    String timestamp;
    String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
