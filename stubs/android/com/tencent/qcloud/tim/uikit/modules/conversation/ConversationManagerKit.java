// Stand-in for the old TUIKit UI (not served): loads the logged-in user's conversations from the IM into one provider and keeps
// it current as the IM reports changes.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills one shared provider from the IM's first 100 conversations and moves each changed
 * conversation to the top. deleteConversation removes the row without waiting for the IM's result.
 */
public class ConversationManagerKit {
    private static final ConversationManagerKit instance = new ConversationManagerKit();
    private final ConversationProvider provider = new ConversationProvider();

    public static ConversationManagerKit getInstance() {
        return instance;
    }

    public void loadConversation(IUIKitCallBack callBack) {
        V2TIMManager.getConversationManager().getConversationList(0, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                List<ConversationInfo> list = new ArrayList<>();
                for (V2TIMConversation c : result.getConversationList()) {
                    list.add(new ConversationInfo(c));
                }
                provider.setDataSource(list);
                callBack.onSuccess(provider);
            }

            @Override
            public void onError(int code, String desc) {
                callBack.onError("ConversationManagerKit", code, desc);
            }
        });
    }

    public void onRefreshConversation(List<V2TIMConversation> conversations) {
        for (V2TIMConversation c : conversations) {
            provider.update(new ConversationInfo(c));
        }
    }

    public void deleteConversation(int index, ConversationInfo conversation) {
        V2TIMManager.getConversationManager().deleteConversation(conversation.getConversationId(), null);
        provider.delete(index);
    }
}
