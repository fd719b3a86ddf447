// Stand-in for the WeChat OpenSDK's WXMiniProgramObject (sharing; needs the WeChat app): a shared
// mini program page. The constant carries the name the app uses.
package com.tencent.mm.opensdk.modelmsg;

public final class WXMiniProgramObject implements WXMediaMessage.IMediaObject {
    public static final int MINIPROGRAM_TYPE_RELEASE = 0;
    public String webpageUrl;
    public String userName;
    public String path;
    public int miniprogramType;
}
