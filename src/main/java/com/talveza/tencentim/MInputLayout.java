package com.talveza.tencentim;

import android.content.Context;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;

/**
 * 聊天输入栏，可开关通话入口。
 */
public class MInputLayout extends InputLayout {

    public MInputLayout(Context context) {
        super(context);
    }

    /**
     * The kit's input here has no call action, so there is nothing to show or hide.
     */
    public void setShowCall(boolean showCall) {
    }
}
