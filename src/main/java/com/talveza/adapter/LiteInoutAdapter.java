/*
 * Shows one text line per entry in a list of live-room join and leave messages, using each string
 * as the row text.
 */
package com.talveza.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talveza.R;

import java.util.List;

/**
 * 直播间进出提示
 */
public class LiteInoutAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public LiteInoutAdapter(List<String> data) {
        super(R.layout.item_lite_inout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv, item);
    }
}
