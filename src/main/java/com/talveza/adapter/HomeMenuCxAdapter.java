/*
 * Shows a menu of string options in which the row at the stored position is highlighted. The rows
 * directly before and after it get their own backgrounds. A tap on any row except the last stores
 * that index, redraws the list and reports the index to onItemListener. setPosition picks the
 * highlighted row without calling the listener.
 */
package com.talveza.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talveza.R;

import java.util.List;

public class HomeMenuCxAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Index of the highlighted row; starts at the first row.
     */
    private int position = 0;
    private OnItemListener onItemListener;

    public HomeMenuCxAdapter(List<String> data) {
        super(R.layout.item_home_menu_cx, data);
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
        RelativeLayout rl_bg = helper.getView(R.id.rl_bg);
        tv.setText(item);
        if (position == helper.getLayoutPosition()) {
            view.setVisibility(View.VISIBLE);
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv.setTextColor(0xff37baa0);
            rl_bg.setBackgroundResource(R.color.white);
        } else {
            view.setVisibility(View.GONE);
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv.setTextColor(0xff949494);
            // Example: with position 2, row 1 gets s_c_f5f5f5_rb_10 and row 3 gets
            // s_c_f5f5f5_rt_10. The bounds checks keep both neighbour tests inside the list.
            if (position > 0 && position - 1 == helper.getLayoutPosition()) {
                rl_bg.setBackgroundResource(R.drawable.s_c_f5f5f5_rb_10);
            } else if (position < getData().size() - 1 && position + 1 == helper.getLayoutPosition()) {
                rl_bg.setBackgroundResource(R.drawable.s_c_f5f5f5_rt_10);
            } else {
                rl_bg.setBackgroundResource(R.color.bg_f5f5f5);
            }
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the last row are ignored, so tapping can never make it the highlighted
                // row.
                if (helper.getLayoutPosition() == getData().size() - 1) {
                    return;
                }
                // notifyDataSetChanged only schedules the rebind, so the position assigned next is
                // already in place when rows are redrawn.
                notifyDataSetChanged();
                position = helper.getLayoutPosition();
                // The listener is called without a null check, so setOnItemListener must run
                // before any tap on a row other than the last.
                onItemListener.onItemListener(helper.getLayoutPosition());
            }
        });
    }

    public interface OnItemListener {
        void onItemListener(int position);
    }
}
