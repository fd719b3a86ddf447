/*
 * Shows string options with one highlighted row at the stored position, which starts at 0. The
 * highlighted row gets a visible indicator view, bold text and the accent colour, and the other
 * rows are plain. A tap stores the tapped index, redraws the list and passes the index to
 * onItemListener. setPosition moves the highlight without calling the listener.
 */
package com.talveza.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talveza.R;

import java.util.List;

public class HomeMenuZhpxAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int position = 0;
    private OnItemListener onItemListener;

    public HomeMenuZhpxAdapter(List<String> data) {
        super(R.layout.item_home_menu_zhpx,data);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        View view = helper.getView(R.id.view);
        TextView tv = helper.getView(R.id.tv);
        tv.setText(item);
        if (position == helper.getLayoutPosition()) {
            view.setVisibility(View.VISIBLE);
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv.setTextColor(0xff37baa0);
        } else {
            view.setVisibility(View.GONE);
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv.setTextColor(0xff1F1F1F);
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no guard against re-tapping the highlighted row, so the listener fires
                // again with the same index.
                position = helper.getLayoutPosition();
                notifyDataSetChanged();
                // The listener is called with no null check, so setOnItemListener must run before
                // the first tap.
                onItemListener.onItemListener(helper.getLayoutPosition());
            }
        });
    }

    public interface OnItemListener {
        void onItemListener(int position);
    }
}
