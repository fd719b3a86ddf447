/*
 * Attaches ShopDetailFoodFragment's four view fields to views found by id in its layout, and
 * detaches them again on unbind.
 */
package com.talveza.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveza.R;

public class ShopDetailFoodFragment_ViewBinding implements Unbinder {
  private ShopDetailFoodFragment target;

  public ShopDetailFoodFragment_ViewBinding(ShopDetailFoodFragment target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and match the given class, and names the field in its
    // failure message.
    target.rvLeft = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'rvLeft'", RecyclerView.class);
    target.rvRight = Utils.findRequiredViewAsType(source, R.id.rv_right, "field 'rvRight'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopDetailFoodFragment target = this.target;
    // Only the first unbind succeeds; the target is nulled right after this check, so any later
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLeft = null;
    target.rvRight = null;
    target.scrollView = null;
    target.llBg = null;
  }
}
