/*
 * Shows a list of title and content rows for account details. The adapter calls convert once per
 * bound row, and each ItemBean fills the two text views.
 */
package com.talveza.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talveza.R;

import java.util.List;

/**
 * 账号信息：每行标题 + 内容
 */
public class AccountInfoAdapter extends BaseQuickAdapter<AccountInfoAdapter.ItemBean, BaseViewHolder> {

    public AccountInfoAdapter(List<ItemBean> data) {
        super(R.layout.item_account_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemBean item) {
        // Runs for each visible row as it is bound, so this is the only place the row text is set.
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getContent());
    }

    /**
     * The title is fixed at construction and only the content can change later. After setContent
     * the adapter has to be told the row changed before the screen shows the new text.
     */
    public static class ItemBean {
        String title;
        String content;

        public ItemBean(String title, String content) {
            this.title = title;
            this.content = content;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
