/*
 * Binds OrderChangePhoneAty's back icon, title, phone input, ivX icon and commit button to its
 * fields by id. Clicks on the back icon, ivX and the commit button all go to the activity's one
 * onClick. The binding holds those three clickable views privately so unbind can detach their
 * listeners after nulling the five fields.
 */
package com.talveza.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveza.R;

public class OrderChangePhoneAty_ViewBinding implements Unbinder {
  private OrderChangePhoneAty target;

  private View ivBackView;

  private View ivXView;

  private View btnCommitView;

  /**
   * Uses the decor view as the root, so the layout must already be set on the activity.
   */
  public OrderChangePhoneAty_ViewBinding(OrderChangePhoneAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderChangePhoneAty_ViewBinding(final OrderChangePhoneAty target, View source) {
    this.target = target;

    View view;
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
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // ivX is both a field and a click source, so its view is kept in ivXView for unbind.
    view = Utils.findRequiredView(source, R.id.iv_x, "field 'ivX' and method 'onClick'");
    target.ivX = Utils.castView(view, R.id.iv_x, "field 'ivX'", ImageView.class);
    ivXView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    // Debounced like the other two: a second tap before the main thread re-enables clicks is
    // dropped, so one tap gives one onClick call for the commit button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderChangePhoneAty target = this.target;
    // A second unbind throws an IllegalStateException instead of dereferencing the nulled listener
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.etPhone = null;
    target.ivX = null;
    target.btnCommit = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivXView.setOnClickListener(null);
    ivXView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
