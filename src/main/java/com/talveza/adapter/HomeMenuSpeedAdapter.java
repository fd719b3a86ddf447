/*
 * Shows string options where at most one is selected, starting with none (position -1). Tapping a
 * row selects it, and tapping the selected row again clears the selection. getPosition returns the
 * current choice, where -1 means nothing is selected. No listener is told about taps.
 */
package com.talveza.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talveza.R;

import java.util.List;

public class HomeMenuSpeedAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    int position = -1;

    public HomeMenuSpeedAdapter(List<String> data) {
        super(R.layout.item_home_menu_speed,data);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tv = helper.getView(R.id.tv);
        tv.setText(item);
        if (position == helper.getLayoutPosition()) {
            tv.setBackgroundResource(R.drawable.s_c_37baa0_5);
            tv.setTextColor(0xffffffff);
        } else {
            tv.setBackgroundResource(R.drawable.s_c_f5f5f5_5);
            tv.setTextColor(0xff1F1F1F);
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with position 2, a tap on row 2 sets -1, and a later tap on row 4 sets
                // 4.
                if (position == helper.getLayoutPosition()) {
                    position = -1;
                } else {
                    position = helper.getLayoutPosition();
                }
                notifyDataSetChanged();
            }
        });
    }
}
