/*
 * Hooks custom drawing into a chat message list: each custom IM message's JSON payload is parsed
 * into a BaseCustomBean and handed to SystemChatController to render.
 */
package com.talveza.tencentim;

import android.content.Context;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class ChatLayoutHelper {
    private Context mContext;


    public ChatLayoutHelper(Context context) {
        mContext = context;
    }

    /**
     * Both overloads install the same drawer; the second serves the app's own MChatLayout.
     */
    public void customizeChatLayout(ChatLayout layout) {
        layout.getMessageLayout().setOnCustomMessageDrawListener(new CustomMessageDraw());
    }

    public void customizeChatLayout(MChatLayout chatLayout) {
        chatLayout.getMessageLayout().setOnCustomMessageDrawListener(new CustomMessageDraw());
    }


    public class CustomMessageDraw implements IOnCustomMessageDrawListener {
        @Override
        public void onDraw(ICustomMessageViewGroup viewGroup, MessageInfo messageInfo) {
            // Only custom elements are handled; messages of every other element type are ignored
            // here.
            if (messageInfo.getTimMessage().getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                V2TIMCustomElem customElem = messageInfo.getTimMessage().getCustomElem();
                // The payload bytes are decoded with the platform default charset; malformed JSON
                // or any exception while rendering is swallowed, leaving that message without
                // custom content.
                byte[] data = customElem.getData();
                try {
                    String s = new String(data);
                    Gson gson = new Gson();
                    BaseCustomBean customBean = gson.fromJson(s, BaseCustomBean.class);
                    SystemChatController.onDraw(mContext, viewGroup, customBean);
                } catch (Exception e) {
                }
            }

        }
    }
}
