/*
 * Shows each string in an AutoScrollTextView and starts it scrolling as soon as the row is bound.
 */
package com.talveza.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talveza.R;
import com.talveza.view.AutoScrollTextView;

import java.util.List;

public class ScrollTextAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ScrollTextAdapter(List<String> list) {
        super(R.layout.item_scroll_textview, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, String s) {
        AutoScrollTextView tvScroll = holder.getView(R.id.tv_scroll);
        tvScroll.setText(s);
        // The cast requires the view's context to be an Activity, since its WindowManager is
        // needed. init runs before startScroll on every bind, including rebinds of recycled rows.
        tvScroll.init(((Activity) tvScroll.getContext()).getWindowManager());
        tvScroll.startScroll();
    }
}
