/*
 * Renders one row per spec group, and each row is a list of FoodSpecBean options shown as tags
 * under a title taken from its first option. Each row gets its own MytagAdapter that holds one
 * selected index. The selected tag is drawn highlighted and reported through onTagListener with
 * the row position and tag index. In row 0 the preselected tag is the first option with a positive
 * count, and taps there move the selection only onto options with a positive count.
 */
package com.talveza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talveza.R;
import com.talveza.bean.FoodSpecBean;
import com.talveza.utils.TextUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class FoodSpecAdapter extends BaseQuickAdapter<List<FoodSpecBean>, BaseViewHolder> {

    public FoodSpecAdapter(List<List<FoodSpecBean>> data) {
        super(R.layout.item_food_spec, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, List<FoodSpecBean> item) {
        TextView tvName = helper.getView(R.id.tv_name);
        TagFlowLayout tfl = helper.getView(R.id.tfl);
        // The title comes from the first option, so an empty group throws here.
        tvName.setText(item.get(0).getTitle());
        // A new tag adapter is built on every bind, so a rebound row starts again from index 0 or
        // from the row-0 search below.
        MytagAdapter mytagAdapter = new MytagAdapter(item, getContext(), helper.getLayoutPosition());
        if (helper.getLayoutPosition() == 0) {
            // Example: counts [0, 0, 3] in row 0 give selPosition 2. If no count is positive,
            // selPosition stays 0.
            for (int i = 0; i < item.size(); i++) {
                if (item.get(i).getCount() > 0) {
                    mytagAdapter.setSelPosition(i);
                    break;
                }
            }
        }
        tfl.setAdapter(mytagAdapter);
    }

    public class MytagAdapter extends TagAdapter<FoodSpecBean> {
        private Context context;
        int selPosition = 0;
        int foodPosition = 0;

        public void setSelPosition(int i) {
            selPosition = i;
        }

        public int getSelPosition() {
            return selPosition;
        }

        public MytagAdapter(List<FoodSpecBean> datas, Context context, int foodPosition) {
            super(datas);
            this.context = context;
            this.foodPosition = foodPosition;
        }

        @Override
        public View getView(FlowLayout parent, int position, FoodSpecBean bean) {
            TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_home_search_history, null, false);
            tv.setText(bean.getName());
            TextUtils.setTextBlod(tv, false);
            if (selPosition == position) {
                // This runs inside getView, so the listener fires every time the selected tag view
                // is built, including after each notifyDataChanged.
                onTagListener.onTag(foodPosition, position);
                tv.setTextColor(0xff37baa0);
                tv.setBackgroundResource(R.drawable.s_c_3337baa0_3);
            } else {
                tv.setBackgroundResource(R.drawable.s_c_f5f5f5_3);
                tv.setTextColor(0xff949494);
            }
            return tv;
        }

        @Override
        public void onSelected(int position, View view) {
            super.onSelected(position, view);
            if (foodPosition == 0) {
                // The count is read through the outer adapter's data for row 0. A tap on an option
                // with count 0 leaves selPosition unchanged.
                if (FoodSpecAdapter.this.getData().get(foodPosition).get(position).getCount() > 0) {
                    setSelPosition(position);
                    //必须调用此方法
                    notifyDataChanged();
                }
            } else {
                setSelPosition(position);
                //必须调用此方法
                notifyDataChanged();
            }
        }
    }

    OnTagListener onTagListener;

    public void setOnTagListener(OnTagListener onTagListener) {
        this.onTagListener = onTagListener;
    }

    /**
     * onTag receives the row position first, then the tag index within that row.
     */
    public interface OnTagListener {
        /**
         * @param position  索引
         * @param position2 索引
         */
        void onTag(int position, int position2);
    }
}
