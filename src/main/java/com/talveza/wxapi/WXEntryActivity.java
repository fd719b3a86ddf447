/*
 * Receives the callback intent from the WeChat SDK and routes it through WeChatHelpr to this
 * activity's handler methods, then closes at once. Only a successful authorization response leaves
 * this class, as an EventBus event.
 */
package com.talveza.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.talveza.event.MyEvent;
import com.talveza.helpr.WeChatHelpr;
import com.talveza.utils.EventBusUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信回调页：授权登录成功时发出 WECHAT_LOGIN_SUC（数据为 SendAuth.Resp），然后关闭
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeChatHelpr.handIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Cancelled or denied logins, and any response that is not an auth response, are dropped
        // silently, so subscribers only ever hear of success.
        if (baseResp instanceof SendAuth.Resp && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBusUtils.post(MyEvent.WECHAT_LOGIN_SUC.setData(baseResp));
        }
    }
}
