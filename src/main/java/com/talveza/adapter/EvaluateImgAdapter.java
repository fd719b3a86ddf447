/*
 * Shows picked review photos as rounded thumbnails, each with a delete area that reports the row's
 * position to the OnDelListener set by the host.
 */
package com.talveza.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talveza.R;
import com.talveza.utils.GlideUtils;

import java.util.List;

public class EvaluateImgAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    OnDelListener onDelListener;

    public void setOnDelListener(OnDelListener onDelListener) {
        this.onDelListener = onDelListener;
    }

    public EvaluateImgAdapter(List<String> data) {
        super(R.layout.item_evaluate_img, data);
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, String s) {
        ImageView iv = (ImageView) baseViewHolder.getView(R.id.iv);
        // The radius 10 is passed to GlideUtils as a plain number, without the dp2px conversion
        // the other adapters use.
        GlideUtils.setCornersImage(iv,s,10);

        baseViewHolder.getView(R.id.rl_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not at bind time, so it reflects where the row
                // currently sits.
                onDelListener.onDel(baseViewHolder.getLayoutPosition());
            }
        });
    }

    public interface OnDelListener {
        void onDel(int selPosition);
    }
}
