/*
 * Binds OrderPayAty's annotated view fields and its click handler to the views in its layout, and
 * undoes that binding. The constructor looks up each required view by id, checks it against the
 * field's type and assigns it. For the five clickable views it also installs a debouncing listener
 * that forwards to target.onClick. unbind clears every field, detaches those listeners and may be
 * called only once.
 */
package com.talveza.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveza.R;

public class OrderPayAty_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private OrderPayAty target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View viewIvBack;

  private View viewLlOrderDetail;

  private View viewLlWechat;

  private View viewLlAlipay;

  private View viewBtnCommit;

  public OrderPayAty_ViewBinding(OrderPayAty target) {
    // With no source given, views are searched under the window's decor view, so setContentView
    // must already have run, as it does in OrderPayAty.onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public OrderPayAty_ViewBinding(final OrderPayAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, using the given description in its message, and
    // castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops a click that follows another too closely, then calls
    // doClick, which sends every bound view to the one onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler are found and type-checked in a single call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_order_detail, "field 'llOrderDetail' and method 'onClick'");
    target.llOrderDetail = Utils.castView(view, R.id.ll_order_detail, "field 'llOrderDetail'", LinearLayout.class);
    viewLlOrderDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivSelWechat = Utils.findRequiredViewAsType(source, R.id.iv_sel_wechat, "field 'ivSelWechat'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onClick'");
    target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    viewLlWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivSelAlipay = Utils.findRequiredViewAsType(source, R.id.iv_sel_alipay, "field 'ivSelAlipay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_alipay, "field 'llAlipay' and method 'onClick'");
    target.llAlipay = Utils.castView(view, R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
    viewLlAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    viewBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderPayAty target = this.target;
    // A second call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds the views.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvShopName = null;
    target.llOrderDetail = null;
    target.ivSelWechat = null;
    target.llWechat = null;
    target.ivSelAlipay = null;
    target.llAlipay = null;
    target.btnCommit = null;
    target.tvTime = null;
    target.tvPrice = null;

    // Listeners are removed through the stored views, because the target's fields are already
    // null.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlOrderDetail.setOnClickListener(null);
    viewLlOrderDetail = null;
    viewLlWechat.setOnClickListener(null);
    viewLlWechat = null;
    viewLlAlipay.setOnClickListener(null);
    viewLlAlipay = null;
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
  }
}
