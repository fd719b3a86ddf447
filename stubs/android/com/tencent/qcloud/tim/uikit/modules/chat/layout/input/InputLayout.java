// Stand-in for the old TUIKit UI (not served): the chat input, a text field and a send button (no file, video or more panel).
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class InputLayout extends LinearLayout {
    public interface MessageHandler {
        void sendMessage(String text);
    }

    private MessageHandler messageHandler;

    public InputLayout(Context context) {
        super(context);
        setBackgroundColor(0xfff6f6f6);
        EditText input = new EditText(context);
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = input.getText().toString();
            if (!text.isEmpty()) {
                input.setText("");
                messageHandler.sendMessage(text);
            }
        });
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(send);
    }

    public void setMessageHandler(MessageHandler handler) {
        messageHandler = handler;
    }

    // This input has no file action to remove.
    public void disableSendFileAction(boolean disable) {
    }

    // This input has no video recording action to remove.
    public void disableVideoRecordAction(boolean disable) {
    }
}
