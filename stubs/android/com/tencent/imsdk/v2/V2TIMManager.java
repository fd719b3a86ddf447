// Stand-in for the Tencent IM SDK V2 (served only with native libraries and needing Tencent's cloud): a small IM kept in this
// process. Profiles, groups and conversations live here; the logged-in user sends C2C and group text messages, joins and quits
// groups (the group listener hears it). A group message for a member who is not logged in waits and reaches the message
// listeners when that member logs in. Callbacks run later on the main thread, as the SDK's do.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class V2TIMManager {
    private static final V2TIMManager instance = new V2TIMManager();
    private final Map<String, V2TIMUserFullInfo> profiles = new HashMap<>();
    private final Map<String, Set<String>> groups = new HashMap<>();
    private final Map<String, List<V2TIMMessage>> waiting = new HashMap<>();
    private final List<V2TIMSimpleMsgListener> msgListeners = new ArrayList<>();
    private V2TIMGroupListener groupListener;
    private String loginUser;
    private int seq;

    public static V2TIMManager getInstance() {
        return instance;
    }

    public static V2TIMConversationManager getConversationManager() {
        return V2TIMConversationManager.instance;
    }

    public static V2TIMMessageManager getMessageManager() {
        return V2TIMMessageManager.instance;
    }

    /**
     * Any userSig is accepted and no initSDK call is needed in this stub, unlike the SDK, which
     * fails login before initSDK and checks the signature with Tencent's servers.
     */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        loginUser = userID;
        ok(callback);
        List<V2TIMMessage> list = waiting.remove(userID);
        if (list != null) {
            for (V2TIMMessage m : list) {
                post(() -> {
                    for (V2TIMSimpleMsgListener l : msgListeners) {
                        l.onRecvGroupTextMessage(m.msgID, m.groupID, new V2TIMGroupMemberInfo(profile(m.sender)), m.textElem.getText());
                    }
                });
            }
        }
    }

    public String getLoginUser() {
        return loginUser;
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        info.userID = loginUser;
        profiles.put(loginUser, info);
        ok(callback);
    }

    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        List<V2TIMUserFullInfo> list = new ArrayList<>();
        for (String id : userIDList) {
            list.add(profile(id));
        }
        ok(callback, list);
    }

    V2TIMUserFullInfo profile(String userID) {
        V2TIMUserFullInfo info = profiles.get(userID);
        if (info == null) {
            info = new V2TIMUserFullInfo();
            info.userID = userID;
        }
        return info;
    }

    public void setGroupListener(V2TIMGroupListener listener) {
        groupListener = listener;
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        msgListeners.add(listener);
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        members(groupID).add(loginUser);
        V2TIMGroupMemberInfo me = new V2TIMGroupMemberInfo(profile(loginUser));
        ok(callback);
        post(() -> {
            if (groupListener != null) groupListener.onMemberEnter(groupID, Collections.singletonList(me));
        });
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        members(groupID).remove(loginUser);
        V2TIMGroupMemberInfo me = new V2TIMGroupMemberInfo(profile(loginUser));
        ok(callback);
        post(() -> {
            if (groupListener != null) groupListener.onMemberLeave(groupID, me);
        });
    }

    private Set<String> members(String groupID) {
        return groups.computeIfAbsent(groupID, k -> new LinkedHashSet<>());
    }

    /**
     * The message lands in the peer's conversation, but no message listener ever hears a C2C text
     * here, unlike the SDK, which hands it to a logged-in receiver's onRecvC2CTextMessage.
     */
    public String sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage m = textMessage(text);
        m.userID = userID;
        getConversationManager().store(loginUser, m);
        getConversationManager().store(userID, m);
        ok(callback, m);
        return m.msgID;
    }

    public String sendGroupTextMessage(String text, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage m = textMessage(text);
        m.groupID = groupID;
        Set<String> to = new LinkedHashSet<>(members(groupID));
        to.add(loginUser);
        for (String user : to) {
            getConversationManager().store(user, m);
            if (!user.equals(loginUser)) waiting.computeIfAbsent(user, k -> new ArrayList<>()).add(m);
        }
        ok(callback, m);
        return m.msgID;
    }

    private V2TIMMessage textMessage(String text) {
        V2TIMMessage m = new V2TIMMessage();
        m.msgID = "msg" + (++seq);
        m.sender = loginUser;
        m.textElem = new V2TIMTextElem(text);
        return m;
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static void ok(V2TIMCallback callback) {
        if (callback != null) post(callback::onSuccess);
    }

    static <T> void ok(V2TIMValueCallback<T> callback, T value) {
        if (callback != null) post(() -> callback.onSuccess(value));
    }
}
