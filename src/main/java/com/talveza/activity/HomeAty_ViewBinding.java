/*
 * Connects HomeAty's annotated fields and click handler to the views of its layout, and later
 * disconnects them. The constructor looks up each view by id under a root view, stores it on the
 * activity, and wraps its clicks in a debouncing listener that forwards to HomeAty.onClick. The
 * nine clickable views are also kept here so that unbind can remove their listeners. unbind must
 * run at most once, after binding.
 */
package com.talveza.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveza.R;
import com.talveza.view.NoScrollViewPager;

public class HomeAty_ViewBinding implements Unbinder{
    /**
     * unbind sets this to null, and a null value marks the bindings as cleared.
     */
    private HomeAty target;

    /**
     * Clickable views are kept only so unbind can remove their listeners; the three row containers
     * have no field on the activity and are held only here.
     */
    private View view7f090179;
    private View view7f0903af;
    private View view7f0903d3;
    private View view7f0903c2;
    private View view7f09018a;
    private View view7f090182;
    private View view7f0902af;
    private View view7f0902ba;
    private View view7f0902b5;

    /**
     * Uses the window's decor view as the lookup root, so the content view must already be set.
     */
    public HomeAty_ViewBinding(HomeAty target) {
        this(target, target.getWindow().getDecorView());
    }

    public HomeAty_ViewBinding(final HomeAty target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is absent, and castView also checks the view's type,
        // so a layout mismatch fails here rather than as a later null.
        target.mviewpager = Utils.findRequiredViewAsType(source, R.id.mviewpager, "field 'mviewpager'", NoScrollViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_home, "field 'tvHome' and method 'onClick'");
        target.tvHome = Utils.castView(view, R.id.tv_home, "field 'tvHome'", TextView.class);
        view7f0903af = view;
        // The debouncing listener suppresses rapid repeated clicks, so a quick double tap reaches
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'onClick'");
        target.tvOrder = Utils.castView(view, R.id.tv_order, "field 'tvOrder'", TextView.class);
        view7f0903d3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mine, "field 'tvMine' and method 'onClick'");
        target.tvMine = Utils.castView(view, R.id.tv_mine, "field 'tvMine'", TextView.class);
        view7f0903c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The mask only gets its field and has no click handler.
        target.viewHomeMenuMask = Utils.findRequiredView(source, R.id.view_home_menu_mask, "field 'viewHomeMenuMask'");
        view = Utils.findRequiredView(source, R.id.iv_home, "field 'ivHome' and method 'onClick'");
        target.ivHome = Utils.castView(view, R.id.iv_home, "field 'ivHome'", ImageView.class);
        view7f090179 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_order, "field 'ivOrder' and method 'onClick'");
        target.ivOrder = Utils.castView(view, R.id.iv_order, "field 'ivOrder'", ImageView.class);
        view7f09018a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_mine, "field 'ivMine' and method 'onClick'");
        target.ivMine = Utils.castView(view, R.id.iv_mine, "field 'ivMine'", ImageView.class);
        view7f090182 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Row containers are wired for clicks only and map to the same tab indices as their text
        // and icon.
        view = Utils.findRequiredView(source, R.id.rl_home, "method 'onClick'");
        view7f0902af = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_order, "method 'onClick'");
        view7f0902ba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_mine, "method 'onClick'");
        view7f0902b5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HomeAty target = this.target;
        // A second call throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields drops its references to the views.
        target.mviewpager = null;
        target.tvHome = null;
        target.tvOrder = null;
        target.tvMine = null;
        target.viewHomeMenuMask = null;
        target.ivHome = null;
        target.ivOrder = null;
        target.ivMine = null;

        // Removing the listeners means the views no longer reference the activity through their
        // click callbacks.
        view7f0903af.setOnClickListener(null);
        view7f0903af = null;
        view7f0903d3.setOnClickListener(null);
        view7f0903d3 = null;
        view7f0903c2.setOnClickListener(null);
        view7f0903c2 = null;
        view7f090179.setOnClickListener(null);
        view7f090179 = null;
        view7f09018a.setOnClickListener(null);
        view7f09018a = null;
        view7f090182.setOnClickListener(null);
        view7f090182 = null;
        view7f0902af.setOnClickListener(null);
        view7f0902af = null;
        view7f0902ba.setOnClickListener(null);
        view7f0902ba = null;
        view7f0902b5.setOnClickListener(null);
        view7f0902b5 = null;
    }
}
