/*
 * Binds city name strings into rows, and each row shows the name in tv. The view_line divider is
 * shown on every row except the first. This adapter serves as the inner list of
 * UsualAddrLeft1Adapter.
 */
package com.talveza.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talveza.R;

import java.util.List;

public class UsualAddrLeft2Adapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public UsualAddrLeft2Adapter(List<String> data) {
        super(R.layout.item_usual_addr_left2, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String baseBean) {
        // Row 0 gets no divider above it, and rows 1 and later get one.
        baseViewHolder.setVisible(R.id.view_line, baseViewHolder.getLayoutPosition() != 0);
        baseViewHolder.setText(R.id.tv, baseBean);
    }


}
