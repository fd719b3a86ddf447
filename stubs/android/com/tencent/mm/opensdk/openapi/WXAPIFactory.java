// Stand-in for the WeChat OpenSDK's WXAPIFactory (sign-in and billing; the SDK needs the WeChat app
// and WeChat's servers). The IWXAPI it makes plays an installed WeChat: a login request (SendAuth.Req)
// is answered as WeChat does, by starting the app's <package>.wxapi.WXEntryActivity with the answer
// in the intent, carrying code "wxcode-<account>" where the account is the Java system property
// stub.wechat.user (default wxuser1; the server stand-in accepts such a code); a payment (PayReq) is
// answered unpaid (errCode -2, user cancelled) through <package>.wxapi.WXPayEntryActivity; shares
// are accepted. handleIntent reads the answer back and calls onResp.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayReq;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new StandInWeChat(context.getApplicationContext());
    }

    private static final class StandInWeChat implements IWXAPI {
        private final Context context;

        StandInWeChat(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (req instanceof SendAuth.Req) {
                answer("WXEntryActivity", new Intent().putExtra("wx_resp", "auth").putExtra("wx_errcode", BaseResp.ErrCode.ERR_OK)
                        .putExtra("wx_code", "wxcode-" + System.getProperty("stub.wechat.user", "wxuser1"))
                        .putExtra("wx_state", ((SendAuth.Req) req).state));
            } else if (req instanceof PayReq) {
                answer("WXPayEntryActivity", new Intent().putExtra("wx_resp", "pay").putExtra("wx_errcode", BaseResp.ErrCode.ERR_USER_CANCEL));
            }
            return req instanceof SendAuth.Req || req instanceof PayReq || req instanceof SendMessageToWX.Req;
        }

        private void answer(String activity, Intent intent) {
            context.startActivity(intent.setClassName(context, context.getPackageName() + ".wxapi." + activity)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            String type = intent.getStringExtra("wx_resp");
            if (type == null) return false;
            BaseResp resp = new BaseResp();
            if (type.equals("auth")) {
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.code = intent.getStringExtra("wx_code");
                auth.state = intent.getStringExtra("wx_state");
                resp = auth;
            }
            resp.errCode = intent.getIntExtra("wx_errcode", 0);
            handler.onResp(resp);
            return true;
        }
    }
}
