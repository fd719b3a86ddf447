// Stand-in for the WeChat OpenSDK's WXWebpageObject (sharing; needs the WeChat app): a shared web page.
package com.tencent.mm.opensdk.modelmsg;

public final class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
}
