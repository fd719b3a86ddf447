/*
 * Binds the conversation kit's provider data to rows built entirely in code, each a vertical
 * title-and-last-message pair. setDataProvider swaps in the provider's list and attaches this
 * adapter to that provider. Click and long-click listeners, set beforehand, are wired to each row
 * at bind time. They receive the row's current position and the ConversationInfo it was bound
 * with.
 */
package com.talveza.tencentim;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话列表的适配器：每行显示会话名和最后一条消息。
 */
public class MConversationListAdapter extends RecyclerView.Adapter<MConversationListAdapter.Holder> {
    /**
     * Empty until setDataProvider runs, so getItemCount is 0 and nothing binds before then.
     */
    private List<ConversationInfo> mDataSource = new ArrayList<>();
    private MConversationListLayout.OnItemClickListener onItemClickListener;
    private MConversationListLayout.OnItemLongClickListener onItemLongClickListener;

    public void setDataProvider(ConversationProvider provider) {
        // The list is replaced first, and the adapter is then attached to the same provider that
        // supplied it.
        mDataSource = provider.getDataSource();
        provider.attachAdapter(this);
    }

    public List<ConversationInfo> getmDataSource() {
        return mDataSource;
    }

    public void setOnItemClickListener(MConversationListLayout.OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(MConversationListLayout.OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        // Padding is in pixels: 40 on the left and right, 24 on the top and bottom.
        row.setPadding(40, 24, 40, 24);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(row);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ConversationInfo info = mDataSource.get(position);
        holder.title.setText(info.getTitle());
        // Each conversation needs a last message here; its extra value becomes the single-line
        // preview.
        holder.message.setText(info.getLastMessage().getExtra());
        // The position is read at click time through getAdapterPosition, so it reflects moves
        // since binding. info is the object captured when the row was bound. The listener must be
        // set before a row is tapped.
        holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(v, holder.getAdapterPosition(), info));
        holder.itemView.setOnLongClickListener(v -> {
            onItemLongClickListener.OnItemLongClick(v, holder.getAdapterPosition(), info);
            // Returning true consumes the long press, so no ordinary click fires after it.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return mDataSource.size();
    }

    /**
     * The constructor creates both TextViews and adds them to the row, title first and then
     * message.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView message;

        Holder(LinearLayout row) {
            super(row);
            title = new TextView(row.getContext());
            title.setTextSize(16);
            title.setTextColor(0xff1f1f1f);
            message = new TextView(row.getContext());
            message.setSingleLine(true);
            message.setTextColor(0xff999999);
            row.addView(title);
            row.addView(message);
        }
    }
}
