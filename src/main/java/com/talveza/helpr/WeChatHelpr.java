/*
 * Wraps one shared WeChat SDK handle so the app can start a payment, share a mini program to a
 * chat, share a web page to Moments and request login authorization. init must run first, because
 * every other method calls through the static api field and fails on a null reference until it is
 * set. pay and login check that WeChat is installed and show a toast if it is not. The two share
 * methods send without that check and return what sendReq reports. handIntent passes incoming
 * intents back to the SDK so that responses to these requests reach a handler.
 */
package com.talveza.helpr;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.talveza.R;
import com.talveza.base.MyApp;
import com.talveza.bean.WeChatPayBean;
import com.talveza.dialog.ToastUtil;
import com.talveza.utils.BitmapUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信  用于支付 分享到朋友圈  分享到微信好友  分享小程序到微信好友
 */
public class WeChatHelpr {

    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    private static final int THUMB_SIZE = 150;

    private static IWXAPI api;

    public static void init(Context context) {
        // The third argument asks the SDK to check the app signature. registerApp then ties this
        // handle to APP_ID so that later requests carry that id.
        api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        api.registerApp(APP_ID);
    }

    //微信支付
    public static void pay(Context context, WeChatPayBean data) {
        if (api.isWXAppInstalled()) {
            PayReq request = new PayReq();
            request.appId = data.getAppid();
            // Concatenation with an empty string turns whatever the bean returns into text, e.g. a
            // long 1234567890 becomes "1234567890". timeStamp below is built the same way.
            request.partnerId = data.getPartnerid() + "";
            request.prepayId = data.getPrepayid();
            // The package field is a fixed literal and is not taken from the bean, unlike every
            // other field of the request.
            request.packageValue = "Sign=WXPay";
            request.nonceStr = data.getNoncestr();
            request.timeStamp = "" + data.getTimestamp();
            request.sign = data.getSign();
            // Only dispatches the request and returns nothing. The payment outcome arrives later
            // as an intent that is handed to handIntent.
            api.sendReq(request);
        } else {
            ToastUtil.showMessage(context, "未安装微信");
        }
    }

    public static boolean handIntent(Intent intent, IWXAPIEventHandler handler) {
        // The result says whether the SDK recognised the intent as a WeChat request or response
        // and dispatched it to handler.
        return api.handleIntent(intent, handler);
    }

    //分享小程序到微信
    public static boolean shareMiniProgra(String path) {

        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.webpageUrl = "http://www.qq.com";
        // Targets the released build of the mini program, not a test or preview build.
        miniProgram.miniprogramType = WXMiniProgramObject.MINIPROGRAM_TYPE_RELEASE;
        miniProgram.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
        miniProgram.path = path;            // 小程序页面路径；对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"
        //小程序消息对象
        WXMediaMessage msg = new WXMediaMessage(miniProgram);
        msg.title = "好味道";                    // 小程序消息title
        msg.description = "小程序消息Desc";               // 小程序消息desc

        // Decodes the launcher icon at full size and scales it to 150x150 with filtering. The
        // original is recycled right away because only the scaled copy is encoded into thumbData.
        Bitmap bitmap = BitmapFactory.decodeResource(MyApp.getApp().getResources(), R.mipmap.ic_luncher);
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        bitmap.recycle();
        msg.thumbData = BitmapUtil.bmpToByteArray(thumb, true);                  // 小程序消息封面图片

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Uses the current time in milliseconds as the transaction id, so two shares started in
        // the same millisecond get the same id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // WXSceneSession sends to a single chat. shareMoments builds the same kind of request but
        // uses the timeline scene.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        return api.sendReq(req);//调用api接口，发送数据到微信
    }

    //分享到微信朋友圈
    public static boolean shareMoments(String content) {
        WXWebpageObject localWXWebpageObject = new WXWebpageObject();
        localWXWebpageObject.webpageUrl = "www.baidu.com";
        WXMediaMessage localWXMediaMessage = new WXMediaMessage(localWXWebpageObject);
        localWXMediaMessage.title = "网页标题 ";// 标题
        localWXMediaMessage.description = "网页描述";// 描述
        Bitmap bitmap = BitmapFactory.decodeResource(MyApp.getApp().getResources(), R.mipmap.ic_luncher);
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        bitmap.recycle();
        localWXMediaMessage.thumbData = BitmapUtil.bmpToByteArray(thumb, true);
        SendMessageToWX.Req localReq = new SendMessageToWX.Req();
        localReq.transaction = String.valueOf(System.currentTimeMillis());
        localReq.message = localWXMediaMessage;
        // Differs from shareMiniProgra only in the media object, the texts and this scene.
        localReq.scene = SendMessageToWX.Req.WXSceneTimeline;// 分享到朋友圈
        return api.sendReq(localReq);//调用api接口，发送数据到微信
    }


    public static boolean login(Context context) {
        // result becomes true once the auth request is dispatched, whatever sendReq returns. It is
        // not a sign that the user authorized.
        boolean result = false;
        if (api.isWXAppInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // The state string comes back with the SendAuth response, so the handler can match the
            // reply to this request.
            req.state = "com.talveza";

            api.sendReq(req);
            result = true;
        } else {
            ToastUtil.showMessage(context, "未安装微信");
        }
        return result;
    }
}
