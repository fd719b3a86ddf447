// Stand-in for the WeChat OpenSDK's BaseReq (sign-in and billing; needs the WeChat app): a request to WeChat.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;
}
