// Stand-in for the WeChat OpenSDK's BaseResp (sign-in and billing; needs the WeChat app): WeChat's
// answer to a request; a pay answer arrives as a plain BaseResp.
package com.tencent.mm.opensdk.modelbase;

public class BaseResp {
    public int errCode;

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
    }
}
