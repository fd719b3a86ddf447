/*
 * Places the conversation list below whatever the layout XML inflates. The RecyclerView is built
 * in the constructor and appended once inflation finishes. It gets rows only after initDefault's
 * load succeeds and the kit's provider is handed to its adapter.
 */
package com.talveza.tencentim;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

/**
 * 会话页：布局里的标题栏（conversation_title）下面是会话列表。
 */
public class MConversationLayout extends LinearLayout {
    private final MConversationListLayout conversationList;

    /**
     * This two-argument constructor is the one XML inflation uses. The list exists from here on,
     * so getConversationList works even before inflation finishes.
     */
    public MConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        conversationList = new MConversationListLayout(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Adding it after the inflated children puts it below them. Height 0 with weight 1 makes
        // it take all remaining vertical space.
        addView(conversationList, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    public void initDefault() {
        ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                // The provider becomes the adapter's data source and the adapter is attached to
                // it. Until this runs, the list shows no rows.
                conversationList.getAdapter().setDataProvider((ConversationProvider) data);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // ChatListAty loads the list too and shows the error.
            }
        });
    }

    public MConversationListLayout getConversationList() {
        return conversationList;
    }

    public void deleteConversation(int position, ConversationInfo conversation) {
        ConversationManagerKit.getInstance().deleteConversation(position, conversation);
    }
}
