// Stand-in for the Tencent IM SDK V2 (native libraries plus Tencent's cloud): listener for received group text messages.
package com.tencent.imsdk.v2;

public abstract class V2TIMSimpleMsgListener {
    public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
    }
}
