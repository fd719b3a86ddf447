/*
 * Makes every smooth scroll use a scroller built per call, with its time per pixel raised to eight
 * times the base value, so smooth scrolls run slower.
 */
package com.talveza.view;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * smoothScrollToPosition 放慢滚动速度，并把目标项滚到顶部
 */
public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {

    public ScrollSpeedLinearLayoutManger(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        TopSmoothScroller scroller = new TopSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // The base value is milliseconds per pixel, so multiplying by 8 makes a scroll of
                // the same distance take eight times as long.
                return super.calculateSpeedPerPixel(displayMetrics) * 8;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
