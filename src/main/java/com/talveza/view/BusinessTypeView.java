/*
 * Renders one equal-width TextView per data item in a single row and keeps selection in the items
 * themselves. A click flips that item's flag and reports every selected item in list order. Colors
 * are recomputed only in notifyChange, which setData and setGrey call; the click handler does not
 * call it.
 */
package com.talveza.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家类型多选：点击切换选中，选中的类型（按数据顺序）回调给 CallBack，无选中即不筛选
 */
public class BusinessTypeView extends LinearLayout {
    private List<BusinessTypeBean> data = new ArrayList<>();
    private boolean grey;
    private CallBack callBack;

    public BusinessTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<BusinessTypeBean> data) {
        // The caller's list is kept by reference, so the views and the caller share the same beans
        // and flags.
        this.data = data;
        removeAllViews();
        int pad = BannerUtils.dp2px(6);
        for (final BusinessTypeBean bean : data) {
            TextView tv = new TextView(getContext());
            tv.setText(bean.getName());
            tv.setTextSize(13);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(pad, pad, pad, pad);
            // Collects from this.data at click time, so the report reflects the list currently
            // set.
            tv.setOnClickListener(v -> {
                bean.sel = !bean.sel;
                List<BusinessTypeBean> list = new ArrayList<>();
                for (BusinessTypeBean b : this.data) if (b.sel) list.add(b);
                // Without a callback the flag still flips; only the report is skipped.
                if (callBack != null) callBack.onItemCallback(list);
            });
            // Width 0 with weight 1 splits the row equally among items.
            LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            lp.setMargins(pad, pad, pad, pad);
            addView(tv, lp);
        }
        notifyChange();
    }

    /**
     * true：未选中项用灰底（放在白色背景上时）；false：白底
     */
    public void setGrey(boolean grey) {
        this.grey = grey;
        notifyChange();
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Child i is paired with data.get(i), so the children must be the ones built by the last
     * setData.
     */
    public void notifyChange() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tv = (TextView) getChildAt(i);
            boolean sel = data.get(i).sel;
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(BannerUtils.dp2px(3));
            // Selected items get the highlight color at 0x33 alpha; unselected items get light
            // grey or white depending on grey.
            bg.setColor(sel ? 0x3337BAA0 : grey ? 0xFFF5F5F5 : 0xFFFFFFFF);
            tv.setBackground(bg);
            tv.setTextColor(sel ? 0xFF37BAA0 : 0xFF474747);
        }
    }

    public static class BusinessTypeBean {
        int type;
        String name;
        boolean sel;//选中状态放在数据里，共用一份数据的两个视图选中一致

        public BusinessTypeBean(int type, String name) {
            this.type = type;
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }
    }

    public interface CallBack {
        void onItemCallback(List<BusinessTypeBean> selList);
    }
}
