/*
 * Wraps the IM SDK calls the app needs and forwards SDK callbacks onto the app's EventBus. The
 * static block registers a message listener and a conversation listener when the class is first
 * loaded. So those events are forwarded only after some code has touched this class, for example
 * by calling login. Group operations pass the caller's callback straight to the SDK, while the
 * name lookup always resolves to a display string.
 */
package com.talveza.tencentim;

import android.text.TextUtils;
import android.util.Log;

import com.talveza.bean.TxLiteMsgBean;
import com.talveza.constent.Constent;
import com.talveza.event.MyEvent;
import com.talveza.utils.EventBusUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

import java.util.Collections;
import java.util.List;

/**
 * 腾讯 IM：登录、查用户名、直播间群组的加入/退出/发消息。收到群文本消息时发 RECV_GROUP_TEXT_MSG，
 * 会话变化时刷新会话列表并发 NOTIFY_CHATLIST。
 */
public class TuiKitUtils {

    static {
        V2TIMManager.getInstance().addSimpleMsgListener(new V2TIMSimpleMsgListener() {
            @Override
            public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
                // The group text is wrapped with the sender's id, nickname and avatar plus the
                // group id, so subscribers can render it without another lookup.
                EventBusUtils.post(MyEvent.RECV_GROUP_TEXT_MSG.setData(new TxLiteMsgBean(groupID, sender.getUserID(), sender.getNickName(), sender.getFaceUrl(), text)));
            }
        });
        V2TIMManager.getConversationManager().setConversationListener(new V2TIMConversationListener() {
            @Override
            public void onNewConversation(List<V2TIMConversation> conversationList) {
                notifyChatList(conversationList);
            }

            @Override
            public void onConversationChanged(List<V2TIMConversation> conversationList) {
                notifyChatList(conversationList);
            }
        });
    }

    private static void notifyChatList(List<V2TIMConversation> conversationList) {
        // The kit's list is refreshed before the event is posted, for both new and changed
        // conversations.
        ConversationManagerKit.getInstance().onRefreshConversation(conversationList);
        EventBusUtils.post(MyEvent.NOTIFY_CHATLIST);
    }

    /**
     * getUserInfo calls onGetName on both its success and its error path, and never passes an
     * error code.
     */
    public interface onGetUserInfoCallBack {
        void onGetName(String name);
    }

    /**
     * 登录成功后把昵称、头像设为 IM 资料，群成员和会话里显示它们。
     */
    public static void login(String imId, String userSig) {
        V2TIMManager.getInstance().login(imId, userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // Profile fields come from the locally stored user bean as it stands when login
                // succeeds. With a null callback, the outcome of setSelfInfo is not observed.
                V2TIMUserFullInfo info = new V2TIMUserFullInfo();
                info.setNickname(Constent.getUserBean().getNickname());
                info.setFaceUrl(Constent.getUserBean().getAvatar());
                V2TIMManager.getInstance().setSelfInfo(info, null);
            }

            @Override
            public void onError(int code, String desc) {
                Log.w("TuiKitUtils", "IM 登录失败：" + code + " " + desc);
            }
        });
    }

    /**
     * 没有昵称时用 IM id。
     */
    public static void getUserInfo(String imId, onGetUserInfoCallBack callBack) {
        V2TIMManager.getInstance().getUsersInfo(Collections.singletonList(imId), new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> list) {
                // Only the first entry is read, matching the single id requested.
                String name = list.get(0).getNickName();
                callBack.onGetName(TextUtils.isEmpty(name) ? imId : name);
            }

            @Override
            public void onError(int code, String desc) {
                // On an error, the id itself is used as the name.
                callBack.onGetName(imId);
            }
        });
    }

    public static void joinGroup(String groupId, V2TIMCallback callback) {
        // Joins with an empty application message; success or failure goes straight to the
        // caller's callback.
        V2TIMManager.getInstance().joinGroup(groupId, "", callback);
    }

    public static void quitGroup(String groupId, V2TIMCallback callback) {
        V2TIMManager.getInstance().quitGroup(groupId, callback);
    }

    public static void sendGroupTextMsg(String text, String groupId, V2TIMValueCallback<V2TIMMessage> callback) {
        // Sent at normal priority; on success the callback receives the sent message.
        V2TIMManager.getInstance().sendGroupTextMessage(text, groupId, V2TIMMessage.V2TIM_PRIORITY_NORMAL, callback);
    }
}
