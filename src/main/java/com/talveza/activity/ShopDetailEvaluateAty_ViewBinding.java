/*
 * Binds the three views of ShopDetailEvaluateAty into its fields, links the back button to the
 * activity's no-argument onClick(), and reverses both in unbind(). Only iv_back is clickable, so
 * it alone is kept in ivBackView for removing its listener later. A missing or mistyped view
 * throws at bind time.
 */
package com.talveza.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveza.R;

public class ShopDetailEvaluateAty_ViewBinding implements Unbinder {
  private ShopDetailEvaluateAty target;

  private View ivBackView;

  public ShopDetailEvaluateAty_ViewBinding(ShopDetailEvaluateAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopDetailEvaluateAty_ViewBinding(final ShopDetailEvaluateAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The target handler takes no View, so the clicked view is dropped here.
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.framelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'framelayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ShopDetailEvaluateAty target = this.target;
    // A second unbind() throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.framelayout = null;

    // Detaching the listener matters because it captures target and would otherwise keep the
    // activity reachable from the back button.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
