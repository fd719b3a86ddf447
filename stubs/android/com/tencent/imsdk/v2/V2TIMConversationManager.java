// Stand-in for the Tencent IM SDK V2 (native libraries plus Tencent's cloud): every user's conversations, kept in this process;
// changes to the logged-in user's conversations go to the conversation listener.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class V2TIMConversationManager {
    static final V2TIMConversationManager instance = new V2TIMConversationManager();
    private final Map<String, Map<String, V2TIMConversation>> byUser = new HashMap<>();
    private V2TIMConversationListener listener;

    public void setConversationListener(V2TIMConversationListener listener) {
        this.listener = listener;
    }

    /**
     * The nextSeq cursor is ignored here, so every call returns the newest count conversations
     * from the start, unlike the SDK, where nextSeq (0 at first, then the seq the previous page
     * gave back) pages through the list.
     */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        List<V2TIMConversation> list = new ArrayList<>(conversations(V2TIMManager.getInstance().getLoginUser()).values());
        Collections.reverse(list);
        V2TIMManager.ok(callback, new V2TIMConversationResult(list.subList(0, Math.min(count, list.size()))));
    }

    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        conversations(V2TIMManager.getInstance().getLoginUser()).remove(conversationID);
        V2TIMManager.ok(callback);
    }

    Map<String, V2TIMConversation> conversations(String user) {
        return byUser.computeIfAbsent(user, k -> new LinkedHashMap<>());
    }

    // Adds the message to the owner's conversation with its peer or group, which becomes the newest one.
    void store(String owner, V2TIMMessage m) {
        boolean group = m.groupID != null;
        String peer = group ? m.groupID : owner.equals(m.sender) ? m.userID : m.sender;
        String id = (group ? "group_" : "c2c_") + peer;
        Map<String, V2TIMConversation> map = conversations(owner);
        V2TIMConversation c = map.remove(id);
        boolean isNew = c == null;
        if (isNew) {
            String nick = V2TIMManager.getInstance().profile(peer).getNickName();
            c = new V2TIMConversation(id, group ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C, peer,
                    group || nick == null || nick.isEmpty() ? peer : nick);
        }
        c.messages.add(m);
        map.put(id, c);
        if (listener != null && owner.equals(V2TIMManager.getInstance().getLoginUser())) {
            List<V2TIMConversation> changed = Collections.singletonList(c);
            V2TIMManager.post(() -> {
                if (isNew) listener.onNewConversation(changed);
                else listener.onConversationChanged(changed);
            });
        }
    }
}
