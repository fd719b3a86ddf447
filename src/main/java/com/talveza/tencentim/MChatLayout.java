/*
 * Swaps the chat screen's input bar for MInputLayout by overriding the factory method
 * createInputLayout. getInputLayout narrows the return type so callers get MInputLayout without
 * casting, relying on createInputLayout having supplied the bar.
 */
package com.talveza.tencentim;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;

/**
 * TUIKit 的聊天布局，输入栏换成 MInputLayout。
 */
public class MChatLayout extends ChatLayout {

    public MChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected InputLayout createInputLayout(Context context) {
        return new MInputLayout(context);
    }

    @Override
    public MInputLayout getInputLayout() {
        return (MInputLayout) super.getInputLayout();
    }
}
