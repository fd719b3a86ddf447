/*
 * Binds a list of strings as a row of markers in which exactly one position shows the selected
 * image and all others show the normal image. The selected index lives in selPosition, which
 * starts at 0. setSelPosition redraws all rows so that the old and new markers both update.
 */
package com.talveza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talveza.R;

import java.util.List;

public class ViewStartPositionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ViewStartPositionAdapter(List<String> data) {
        super(R.layout.item_view_start_position, data);
    }

    /**
     * Writing this public field directly skips the redraw that setSelPosition performs.
     */
    public int selPosition = 0;

    public int getSelPosition() {
        return selPosition;
    }

    public void setSelPosition(int selPosition) {
        this.selPosition = selPosition;
        // A full refresh is used so that both the previously selected row and the newly selected
        // row are rebound.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String baseBean) {

        Space space = baseViewHolder.getView(R.id.space);
        ImageView ivSel = baseViewHolder.getView(R.id.iv_sel);
        ImageView ivNor = baseViewHolder.getView(R.id.iv_nor);
        // The leading spacer is hidden for the first item, so only the gaps between items get a
        // Space.
        if (baseViewHolder.getLayoutPosition() == 0)
            space.setVisibility(View.GONE);
        else
            space.setVisibility(View.VISIBLE);

        if (selPosition == baseViewHolder.getLayoutPosition()) {
            ivSel.setVisibility(View.VISIBLE);
            ivNor.setVisibility(View.GONE);
        } else {
            ivSel.setVisibility(View.GONE);
            ivNor.setVisibility(View.VISIBLE);
        }
    }


}
