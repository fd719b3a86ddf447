/*
 * Shows a single-choice list of cancellation reasons with one check icon per row. The chosen row's
 * position is kept in selPosition, which the dialog reads through getSelPosition.
 */
package com.talveza.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talveza.R;

import java.util.List;

public class CancelOrderDialogAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    /**
     * Starts at 0, so the first reason is selected before any tap.
     */
    private int selPosition = 0;

    public int getSelPosition() {
        return selPosition;
    }

    public CancelOrderDialogAdapter(List<String> data) {
        super(R.layout.item_cancel_order, data);
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, String s) {
        baseViewHolder.setText(R.id.tv_content,s);

        ImageView iv_sel = baseViewHolder.getView(R.id.iv_sel);
        iv_sel.setImageResource(selPosition==baseViewHolder.getLayoutPosition() ? R.mipmap.ic_sel_sel : R.mipmap.ic_sel_nor);

        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping stores the row position and rebinds the whole list, so the previously
                // selected row's icon switches back to the unselected image.
                selPosition = baseViewHolder.getLayoutPosition();
                notifyDataSetChanged();
            }
        });

    }
}
