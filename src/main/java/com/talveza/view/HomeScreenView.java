/*
 * Builds, entirely in code, a mode row with two text toggles and a row of three equal tabs, each
 * made of a title and an arrow icon. Taps are only forwarded to the listener. Appearance changes
 * when the host calls onRecommend, onLive or the OnTab methods, and the two Finish methods also
 * keep the public isSel flags in step.
 */
package com.talveza.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talveza.R;
import com.youth.banner.util.BannerUtils;

/**
 * 首页筛选栏：推荐/直播切换 + 综合排序、全部菜品、速度距离三个筛选tab
 */
public class HomeScreenView extends LinearLayout {
    /**
     * Whether tab 0, 1 or 2 currently shows a chosen filter; only setSel writes them.
     */
    public boolean isSelOne, isSelTwo, isSelThree;
    private final TextView tvRecommend, tvLive;
    private final TextView[] tvTabs = new TextView[3];
    private final ImageView[] ivTabs = new ImageView[3];
    private OnScreenListener onScreenListener;

    public HomeScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout llMode = new LinearLayout(context);
        tvRecommend = new TextView(context);
        tvLive = new TextView(context);
        tvRecommend.setText("推荐");
        tvLive.setText("直播");
        // Taps only notify and call the listener without a check, so setOnScreenListener must come
        // before the view can be tapped.
        tvRecommend.setOnClickListener(v -> onScreenListener.onRecommend());
        tvLive.setOnClickListener(v -> onScreenListener.onLive());
        int pad = BannerUtils.dp2px(10);
        for (TextView tv : new TextView[]{tvRecommend, tvLive}) {
            tv.setPadding(pad, pad, pad, pad);
            llMode.addView(tv);
        }
        addView(llMode);
        LinearLayout llTabs = new LinearLayout(context);
        String[] titles = {"综合排序", "全部菜品", "速度距离"};
        for (int i = 0; i < 3; i++) {
            final int position = i;
            LinearLayout llTab = new LinearLayout(context);
            llTab.setGravity(Gravity.CENTER);
            llTab.setPadding(0, pad, 0, pad);
            tvTabs[i] = new TextView(context);
            tvTabs[i].setText(titles[i]);
            ivTabs[i] = new ImageView(context);
            llTab.addView(tvTabs[i]);
            llTab.addView(ivTabs[i]);
            llTab.setOnClickListener(v -> {
                // Tabs 0, 1 and 2 map to onZhpx, onQbcp and onSdjl.
                if (position == 0) onScreenListener.onZhpx();
                else if (position == 1) onScreenListener.onQbcp();
                else onScreenListener.onSdjl();
            });
            llTabs.addView(llTab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            // Gives each tab its unselected look, keeps the default title and clears its flag.
            OnTabNorFinishEvent(i, "");
        }
        addView(llTabs);
        // Recommend starts as the highlighted mode.
        onRecommend();
    }

    public void setOnScreenListener(OnScreenListener onScreenListener) {
        this.onScreenListener = onScreenListener;
    }

    public void onRecommend() {
        modeStyle(tvRecommend, true);
        modeStyle(tvLive, false);
    }

    public void onLive() {
        modeStyle(tvRecommend, false);
        modeStyle(tvLive, true);
    }

    private void modeStyle(TextView tv, boolean sel) {
        // The selected mode is 18sp bold and dark; the other is 15sp normal and grey.
        tv.setTextSize(sel ? 18 : 15);
        tv.setTextColor(sel ? 0xFF1F1F1F : 0xFF474747);
        tv.setTypeface(Typeface.defaultFromStyle(sel ? Typeface.BOLD : Typeface.NORMAL));
    }

    /**
     * Green up arrow and green title; the isSel flag is left unchanged.
     */
    public void OnTabEvent(int position) {
        ivTabs[position].setImageResource(R.mipmap.ic_home_up_green);
        tvTabs[position].setTextColor(0xFF37BAA0);
    }

    public void OnTabNorFinishEvent(int position, String text) {
        ivTabs[position].setImageResource(R.mipmap.ic_home_down_grey);
        tvTabs[position].setTextColor(0xFF474747);
        // A null or empty text keeps the current title.
        if (text != null && !text.equals("")) {
            tvTabs[position].setText(text);
        }
        setSel(position, false);
    }

    public void OnTabSelFinishEvent(int position, String text) {
        // A green down arrow and the given title mark a tab that has a chosen value.
        ivTabs[position].setImageResource(R.mipmap.ic_home_down_green);
        tvTabs[position].setTextColor(0xFF37BAA0);
        tvTabs[position].setText(text);
        setSel(position, true);
    }

    private void setSel(int position, boolean sel) {
        // Any position other than 0 or 1 writes isSelThree.
        if (position == 0) isSelOne = sel;
        else if (position == 1) isSelTwo = sel;
        else isSelThree = sel;
    }

    public interface OnScreenListener {
        void onRecommend();

        void onLive();

        void onZhpx();

        void onQbcp();

        void onSdjl();
    }
}
