// Stand-in for the Tencent IM SDK V2 (native libraries plus Tencent's cloud): one user's conversation with a peer or group, and its messages.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    private final String conversationID;
    private final int type;
    // the C2C peer or the group
    private final String peer;
    private final String showName;
    final List<V2TIMMessage> messages = new ArrayList<>();

    V2TIMConversation(String conversationID, int type, String peer, String showName) {
        this.conversationID = conversationID;
        this.type = type;
        this.peer = peer;
        this.showName = showName;
    }

    public String getConversationID() {
        return conversationID;
    }

    public int getType() {
        return type;
    }

    public String getUserID() {
        return type == V2TIM_C2C ? peer : null;
    }

    public String getGroupID() {
        return type == V2TIM_GROUP ? peer : null;
    }

    public String getShowName() {
        return showName;
    }

    public V2TIMMessage getLastMessage() {
        return messages.get(messages.size() - 1);
    }
}
