/*
 * Connects CouponAty's annotated fields to views found under a root view and forwards back-button
 * clicks to the activity's onClick. The one-argument constructor roots the lookup at the window's
 * decor view. unbind may run only once; it clears the fields and detaches the click listener.
 */
package com.talveza.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveza.R;

public class CouponAty_ViewBinding implements Unbinder {
  private CouponAty target;

  /**
   * Kept so unbind can remove the back button's click listener.
   */
  private View view7f090168;

  public CouponAty_ViewBinding(CouponAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public CouponAty_ViewBinding(final CouponAty target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090168 = view;
    // Debounces rapid repeat taps before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CouponAty target = this.target;
    // Guards against a second unbind after the target reference was dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.recycler = null;
    target.swipe = null;

    view7f090168.setOnClickListener(null);
    view7f090168 = null;
  }
}
