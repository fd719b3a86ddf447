/*
 * Binds OrderHandleSucAty's five views into its fields by resource id. Clicks on the back icon and
 * the confirm button go to the activity's onClick through debouncing listeners. Missing or
 * mistyped views stop construction with an exception. unbind() nulls the fields and detaches both
 * listeners, and a second call throws.
 */
package com.talveza.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.talveza.R;

public class OrderHandleSucAty_ViewBinding implements Unbinder {
  private OrderHandleSucAty target;

  private View ivBackView;
  private View btnSucView;

  /**
   * Looks views up from the window's decor view, so it only works once the layout has been set.
   */
  public OrderHandleSucAty_ViewBinding(OrderHandleSucAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderHandleSucAty_ViewBinding(final OrderHandleSucAty target, View source) {
    this.target = target;

    View view;
    // The back icon is kept both in the activity field and in ivBackView so its listener can be
    // removed on unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_suc, "field 'btnSuc' and method 'onClick'");
    target.btnSuc = Utils.castView(view, R.id.btn_suc, "field 'btnSuc'", Button.class);
    btnSucView = view;
    // The confirm button uses the same debounced forwarding, so a double tap cannot run complete()
    // twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lavSuc = Utils.findRequiredViewAsType(source, R.id.lav_suc, "field 'lavSuc'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    OrderHandleSucAty target = this.target;
    // target doubles as the bound flag; once it has been cleared, any further unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.btnSuc = null;
    target.lavSuc = null;

    // The listeners hold the captured activity, so clearing them releases it from the views.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnSucView.setOnClickListener(null);
    btnSucView = null;
  }
}
