// Stand-in for the old TUIKit UI (not served): the kit's conversation list, newest first, shown by the attached adapter.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The conversation list behind the attached adapter. update moves each changed conversation to the
 * front.
 */
public class ConversationProvider {
    private final List<ConversationInfo> dataSource = new ArrayList<>();
    private RecyclerView.Adapter<?> adapter;

    public List<ConversationInfo> getDataSource() {
        return dataSource;
    }

    public void attachAdapter(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
        adapter.notifyDataSetChanged();
    }

    void setDataSource(List<ConversationInfo> list) {
        dataSource.clear();
        dataSource.addAll(list);
        notifyAdapter();
    }

    void update(ConversationInfo info) {
        for (int i = 0; i < dataSource.size(); i++) {
            if (dataSource.get(i).getConversationId().equals(info.getConversationId())) {
                dataSource.remove(i);
                break;
            }
        }
        dataSource.add(0, info);
        notifyAdapter();
    }

    void delete(int index) {
        dataSource.remove(index);
        notifyAdapter();
    }

    private void notifyAdapter() {
        if (adapter != null) adapter.notifyDataSetChanged();
    }
}
