// Stand-in for the Tencent IM SDK V2 (native libraries plus Tencent's cloud): message history from the in-process conversations.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class V2TIMMessageManager {
    static final V2TIMMessageManager instance = new V2TIMMessageManager();

    // Newest first, up to count, from the newest message (the callers pass no lastMsg).
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMConversation c = V2TIMManager.getConversationManager().conversations(V2TIMManager.getInstance().getLoginUser()).get("c2c_" + userID);
        List<V2TIMMessage> list = c == null ? new ArrayList<>() : new ArrayList<>(c.messages);
        Collections.reverse(list);
        V2TIMManager.ok(callback, new ArrayList<>(list.subList(0, Math.min(count, list.size()))));
    }
}
