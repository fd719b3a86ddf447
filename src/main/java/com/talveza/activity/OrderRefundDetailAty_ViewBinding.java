/*
 * Connects OrderRefundDetailAty's view fields to views found inside a source view, and sends
 * clicks on the back and question icons to the activity's onClick. The constructor looks up each
 * required view by id and casts it to the field's type. It keeps the two clickable views in fields
 * so that unbind can detach their listeners later. unbind then nulls every bound field on the
 * target and can succeed only once.
 */
package com.talveza.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveza.R;

public class OrderRefundDetailAty_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null to mark the bindings as cleared.
   */
  private OrderRefundDetailAty target;

  /**
   * Back icon, kept so unbind can remove its click listener.
   */
  private View view7f090168;

  /**
   * Question icon, kept so unbind can remove its click listener.
   */
  private View view7f090195;

  /**
   * Uses the activity window's decor view as the search root, so it only finds the views after
   * setContentView has placed the layout.
   */
  public OrderRefundDetailAty_ViewBinding(OrderRefundDetailAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderRefundDetailAty_ViewBinding(final OrderRefundDetailAty target, View source) {
    this.target = target;

    View view;
    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    // findRequiredView fails with an IllegalStateException whose message uses this description
    // when the id is absent from the source. The same view object is then cast and stored.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090168 = view;
    // The debouncing listener filters rapid repeated taps before forwarding the click to the
    // activity's onClick with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The question icon is wired the same way as the back icon: found, cast, kept for unbind, and
    // given a debounced listener that calls onClick.
    view = Utils.findRequiredView(source, R.id.iv_question, "field 'ivQuestion' and method 'onClick'");
    target.ivQuestion = Utils.castView(view, R.id.iv_question, "field 'ivQuestion'", ImageView.class);
    view7f090195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining fields have no click handling. Each is found and cast in one step and fails
    // the same way as above if its id is missing.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvArriveTime = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'tvArriveTime'", TextView.class);
    target.tvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'tvRefundTime'", TextView.class);
    target.tvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'tvRefundReason'", TextView.class);
    target.tvFailReason = Utils.findRequiredViewAsType(source, R.id.tv_fail_reason, "field 'tvFailReason'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.llFailReason = Utils.findRequiredViewAsType(source, R.id.ll_fail_reason, "field 'llFailReason'", LinearLayout.class);
    target.tvRefundPrice = Utils.findRequiredViewAsType(source, R.id.tv_refund_price, "field 'tvRefundPrice'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderRefundDetailAty target = this.target;
    // Calling unbind a second time throws instead of clearing again. The target is set to null
    // first, and that is what marks the bindings as gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatus = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivQuestion = null;
    target.tvStatus = null;
    target.tvAccount = null;
    target.tvArriveTime = null;
    target.tvRefundTime = null;
    target.tvRefundReason = null;
    target.tvFailReason = null;
    target.ivStatus = null;
    target.llFailReason = null;
    target.tvRefundPrice = null;
    target.tvOrderNumber = null;

    // The listeners are removed from the kept views so they no longer reach the activity through
    // target, and then the view references are dropped.
    view7f090168.setOnClickListener(null);
    view7f090168 = null;
    view7f090195.setOnClickListener(null);
    view7f090195 = null;
  }
}
