/*
 * Finds the fragment's views by id, stores them in its fields and routes clicks on the phone icon
 * and qualification row to target.onClick. It keeps those two clickable views so unbind can detach
 * their listeners. unbind clears the target and every bound field, and may run only once per
 * binding.
 */
package com.talveza.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveza.R;

public class ShopDetailDetailFragment_ViewBinding implements Unbinder {
  private ShopDetailDetailFragment target;

  private View ivPhoneView;

  private View rlQualificationView;

  public ShopDetailDetailFragment_ViewBinding(final ShopDetailDetailFragment target,
      View source) {
    this.target = target;

    // Throws if the id is missing from source or the view has another type; the description string
    // names the field in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onClick'");
    target.ivPhone = Utils.castView(view, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    ivPhoneView = view;
    // DebouncingOnClickListener collapses rapid repeated taps into a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_qualification, "field 'rlQualification' and method 'onClick'");
    target.rlQualification = Utils.castView(view, R.id.rl_qualification, "field 'rlQualification'", RelativeLayout.class);
    rlQualificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_workTime, "field 'tvWorkTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopDetailDetailFragment target = this.target;
    // A second unbind on the same binding throws rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above catches any later call.
    this.target = null;

    target.tvName = null;
    target.ivPhone = null;
    target.tvAddr = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.rlQualification = null;
    target.tvContent = null;
    target.tvWorkTime = null;

    // Detaching the listeners drops the views' references back to the fragment through the click
    // callbacks.
    ivPhoneView.setOnClickListener(null);
    ivPhoneView = null;
    rlQualificationView.setOnClickListener(null);
    rlQualificationView = null;
  }
}
