/*
 * Connects ShoppingCartAty's seven view fields to views found under a root view, and routes clicks
 * on the back and clear views to target.onClick. The one-argument constructor uses the activity's
 * window decor view as that root. unbind reverses all of this and may run only once.
 */
package com.talveza.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveza.R;

public class ShoppingCartAty_ViewBinding implements Unbinder {
  private ShoppingCartAty target;

  /**
   * Kept so that unbind can detach the click listener it set here.
   */
  private View ivBackView;

  private View tvCleanView;

  @UiThread
  public ShoppingCartAty_ViewBinding(ShoppingCartAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingCartAty_ViewBinding(final ShoppingCartAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and the method if the id is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.rvShop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rvShop'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_clean, "field 'tvClean' and method 'onClick'");
    target.tvClean = Utils.castView(view, R.id.tv_clean, "field 'tvClean'", TextView.class);
    tvCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartAty target = this.target;
    // A second unbind throws, because target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rvOrder = null;
    target.rvShop = null;
    target.swipe = null;
    target.tvClean = null;
    target.llRecommend = null;

    // The listeners are detached so these views no longer call into the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvCleanView.setOnClickListener(null);
    tvCleanView = null;
  }
}
