/*
 * Lists map search results (PoiItem) with one selected row tracked by selPosition, which starts at
 * 0 so the first result is selected by default. Tapping a row moves the selection and redraws the
 * list. Every bind compares its layout position with selPosition to choose the selected icon and
 * title colour. getSelPosition lets the caller read back which result was picked.
 */
package com.talveza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talveza.R;

import java.util.List;

public class SelAddrAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {
    public SelAddrAdapter(List<PoiItem> data) {
        super(R.layout.item_sel_addr, data);
    }

    private int selPosition = 0;

    public int getSelPosition() {
        return selPosition;
    }

    public void setSelPosition(int selPosition) {
        this.selPosition = selPosition;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PoiItem poiItem) {
        // The divider is hidden only on the first row, so lines appear between items and never
        // above the list.
        baseViewHolder.setVisible(R.id.view_line, baseViewHolder.getLayoutPosition() != 0);
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row that is already selected does nothing. Otherwise
                // notifyDataSetChanged rebinds every row, so the previous selection is redrawn as
                // unselected as well.
                if (selPosition != baseViewHolder.getLayoutPosition()) {
                    selPosition = baseViewHolder.getLayoutPosition();
                    notifyDataSetChanged();
                }
            }
        });

        ImageView ivLocation = baseViewHolder.getView(R.id.iv_location);
        TextView tvTitle = baseViewHolder.getView(R.id.tv_title);
        TextView tvAddr = baseViewHolder.getView(R.id.tv_addr);

        if (selPosition == baseViewHolder.getLayoutPosition()) {
            ivLocation.setImageResource(R.mipmap.ic_location_sel);
            tvTitle.setTextColor(0xFF37BAA0);
        } else {
            ivLocation.setImageResource(R.mipmap.ic_location_nor);
            tvTitle.setTextColor(0xFF474747);
        }
        tvTitle.setText(poiItem.getTitle());
        tvAddr.setText(poiItem.getSnippet());
    }
}
