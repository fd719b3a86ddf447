/*
 * Receives the payment callback intent and routes it through WeChatHelpr to onResp, then closes
 * immediately. The outcome leaves only by an EventBus post on success or a toast otherwise.
 */
package com.talveza.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.talveza.dialog.ToastUtil;
import com.talveza.event.MyEvent;
import com.talveza.helpr.WeChatHelpr;
import com.talveza.utils.EventBusUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信支付回调页：支付成功发出 PAY_SUC（支付页再向服务器核对订单），否则提示失败，然后关闭
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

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
        // Only ERR_OK counts as paid. A user cancel or any error code takes the toast branch, and
        // in that case no event is posted.
        if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBusUtils.post(MyEvent.PAY_SUC);
        } else {
            ToastUtil.showMessage(this, "支付失败");
        }
    }
}
