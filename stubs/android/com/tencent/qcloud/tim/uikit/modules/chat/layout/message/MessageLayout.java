// Stand-in for the old TUIKit UI (not served): the scrolling list of a chat's messages, own ones on the right; custom messages
// go to the custom draw listener.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * A ScrollView that appends one row per message and scrolls to the bottom, unlike the kit's
 * RecyclerView list. A custom message with no draw listener falls back to plain text from
 * getExtra.
 */
public class MessageLayout extends ScrollView {
    private final LinearLayout list;
    private IOnCustomMessageDrawListener onCustomMessageDrawListener;

    public MessageLayout(Context context) {
        super(context);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list);
    }

    public void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener listener) {
        onCustomMessageDrawListener = listener;
    }

    public void addMessage(MessageInfo info) {
        Item item = new Item(getContext());
        item.setGravity(info.isSelf() ? Gravity.END : Gravity.START);
        if (info.getTimMessage().getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM && onCustomMessageDrawListener != null) {
            onCustomMessageDrawListener.onDraw(item, info);
        } else {
            TextView text = new TextView(getContext());
            text.setText(info.getExtra());
            text.setTextSize(15);
            text.setPadding(24, 16, 24, 16);
            text.setBackgroundColor(info.isSelf() ? 0xff9fe658 : 0xffffffff);
            item.addMessageContentView(text);
        }
        list.addView(item);
        post(() -> fullScroll(FOCUS_DOWN));
    }

    private static class Item extends LinearLayout implements ICustomMessageViewGroup {
        Item(Context context) {
            super(context);
            setPadding(24, 12, 24, 12);
        }

        @Override
        public void addMessageContentView(View view) {
            addView(view);
        }
    }
}
