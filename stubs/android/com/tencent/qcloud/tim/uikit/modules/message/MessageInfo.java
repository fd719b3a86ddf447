// Stand-in for the old TUIKit UI (not served): a message as the kit shows it.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMMessage;

public class MessageInfo {
    private final V2TIMMessage timMessage;

    public MessageInfo(V2TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    public V2TIMMessage getTimMessage() {
        return timMessage;
    }

    public boolean isSelf() {
        return timMessage.isSelf();
    }

    // the text shown for the message in lists
    public String getExtra() {
        return timMessage.getTextElem() != null ? timMessage.getTextElem().getText() : "[自定义消息]";
    }
}
