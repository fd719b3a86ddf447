/*
 * A RecyclerView that sets up its own vertical LinearLayoutManager and a new
 * MConversationListAdapter at construction. The getAdapter override narrows the return type by
 * cast, so callers reach the adapter's data and listener setters directly.
 */
package com.talveza.tencentim;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

/**
 * 会话列表。
 */
public class MConversationListLayout extends RecyclerView {

    public MConversationListLayout(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new MConversationListAdapter());
    }

    @Override
    public MConversationListAdapter getAdapter() {
        return (MConversationListAdapter) super.getAdapter();
    }

    /**
     * The adapter's row handlers call these with the row's position and its conversation.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo messageInfo);
    }

    public interface OnItemLongClickListener {
        void OnItemLongClick(View view, int position, ConversationInfo messageInfo);
    }
}
