// Stand-in for the Tencent IM SDK V2 (native libraries plus Tencent's cloud): a message of the in-process IM.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_PRIORITY_NORMAL = 2;

    String msgID;
    String sender;
    // C2C peer (the receiver); null for group messages
    String userID;
    String groupID;
    V2TIMTextElem textElem;
    V2TIMCustomElem customElem;

    public String getUserID() {
        return userID;
    }

    public boolean isSelf() {
        return sender.equals(V2TIMManager.getInstance().getLoginUser());
    }

    public int getElemType() {
        return customElem != null ? V2TIM_ELEM_TYPE_CUSTOM : V2TIM_ELEM_TYPE_TEXT;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }
}
