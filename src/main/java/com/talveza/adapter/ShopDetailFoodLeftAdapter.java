/*
 * Renders the left-hand category column of a shop's menu, one row per DishesDTO, and tracks which
 * row is selected. The selected index lives in position, and convert styles every row relative to
 * it. A row click stores the new index, reports it through OnItemListener and rebinds the whole
 * list, so the old and new selection and their neighbours restyle together. couldAdd decides
 * whether a row's chosen-dish count badge may appear at all.
 */
package com.talveza.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talveza.R;
import com.talveza.dto.DishesDTO;

import java.util.List;

public class ShopDetailFoodLeftAdapter extends BaseQuickAdapter<DishesDTO, BaseViewHolder> {
    /**
     * Layout position of the highlighted row, starting at the first row. setPosition only stores
     * the value and triggers no rebind, so a caller that changes it from outside has to refresh
     * the adapter for the change to show.
     */
    private int position = 0;
    private boolean couldAdd = true;

    public void setCouldAdd(boolean couldAdd) {
        this.couldAdd = couldAdd;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public ShopDetailFoodLeftAdapter(List<DishesDTO> data) {
        super(R.layout.item_shop_detail_food_left, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DishesDTO item) {
        View view = baseViewHolder.getView(R.id.view);
        TextView tv = baseViewHolder.getView(R.id.tv);
        TextView tv_sel_count = baseViewHolder.getView(R.id.tv_sel_count);
        RelativeLayout rl_bg = baseViewHolder.getView(R.id.rl_bg);
        // The footer view is shown only under the last row (index size - 1) and is gone on every
        // other row.
        baseViewHolder.setGone(R.id.rl_left_foot, !(baseViewHolder.getLayoutPosition() == getData().size() - 1));
        if (position == baseViewHolder.getLayoutPosition()) {
            view.setVisibility(View.VISIBLE);
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv.setTextColor(0xFF37BAA0);
            rl_bg.setBackgroundResource(R.color.white);
        } else {
            view.setVisibility(View.GONE);
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv.setTextColor(0xFF949494);
            // Rows next to the selected one get their own background drawables. With position 2,
            // row 1 gets the first drawable, row 3 gets the second, and every other unselected row
            // gets the plain grey colour. The position > 0 and position < size - 1 guards skip the
            // neighbour that does not exist above the first row or below the last.
            if (position > 0 && (position - 1) == baseViewHolder.getLayoutPosition()) {
                rl_bg.setBackgroundResource(R.drawable.s_c_f5f5f5_rb_10);
            } else if (position < getData().size() - 1 && (position + 1) == baseViewHolder.getLayoutPosition()) {
                rl_bg.setBackgroundResource(R.drawable.s_c_f5f5f5_rt_10);
            } else {
                rl_bg.setBackgroundResource(R.color.bg_f5f5f5);
            }

        }
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item == null) {
                    return;
                }
                // onItemListener is called without a null check, so it must be set before any row
                // can be clicked. notifyDataSetChanged then rebinds all rows because up to four
                // rows change style at once.
                position = baseViewHolder.getLayoutPosition();
                onItemListener.onItemListener(baseViewHolder.getLayoutPosition());
                notifyDataSetChanged();
            }
        });


        if (item != null) {
            if (item.getCategory() != null) {
                tv.setText(item.getCategory().getName());
            } else {
                tv.setText("");
            }
            // The badge shows only a non-zero count and only while couldAdd is true. A count of 3
            // reads "3" when adding is allowed and is hidden otherwise.
            if (item.getCount() == 0) {
                tv_sel_count.setVisibility(View.GONE);
            } else {
                if (couldAdd) {
                    tv_sel_count.setVisibility(View.VISIBLE);
                    tv_sel_count.setText("" + item.getCount());
                } else {
                    tv_sel_count.setVisibility(View.GONE);
                }

            }
        } else {
            tv.setText("");
            tv_sel_count.setVisibility(View.GONE);
        }
    }

    private OnItemListener onItemListener;

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public interface OnItemListener {
        void onItemListener(int position);
    }
}
