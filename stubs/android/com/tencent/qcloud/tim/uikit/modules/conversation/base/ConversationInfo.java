// Stand-in for the old TUIKit UI (not served): a conversation as the kit lists it.
package com.tencent.qcloud.tim.uikit.modules.conversation.base;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class ConversationInfo {
    // the peer's user id or the group id
    private final String id;
    private final String conversationId;
    private final String title;
    private final MessageInfo lastMessage;

    public ConversationInfo(V2TIMConversation conversation) {
        id = conversation.getType() == V2TIMConversation.V2TIM_C2C ? conversation.getUserID() : conversation.getGroupID();
        conversationId = conversation.getConversationID();
        title = conversation.getShowName();
        lastMessage = new MessageInfo(conversation.getLastMessage());
    }

    public String getId() {
        return id;
    }

    public String getConversationId() {
        return conversationId;
    }

    public String getTitle() {
        return title;
    }

    public MessageInfo getLastMessage() {
        return lastMessage;
    }
}
