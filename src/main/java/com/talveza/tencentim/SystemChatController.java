/*
 * Renders a custom system message as one TextView, with the time on the first line and the data
 * below it, padded on a white background, then adds it to the message's content area.
 */
package com.talveza.tencentim;

import android.content.Context;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

/**
 * 系统消息（自定义消息）的绘制：时间和内容。
 */
public class SystemChatController {

    public static void onDraw(Context context, ICustomMessageViewGroup viewGroup, BaseCustomBean bean) {
        TextView tv = new TextView(context);
        tv.setText(bean.getTime() + "\n" + bean.getData());
        tv.setTextSize(14);
        tv.setPadding(24, 16, 24, 16);
        tv.setBackgroundColor(0xffffffff);
        viewGroup.addMessageContentView(tv);
    }
}
