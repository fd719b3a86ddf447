/*
 * Connects SelReceiveAddrAty's annotated fields and its onClick method to the inflated views. The
 * constructor looks up each required view by id, casts it to the field's type and stores it in the
 * activity. Six clickable views also get a debouncing listener that forwards to target.onClick,
 * and the binding keeps a reference to each of them. unbind nulls the activity's fields, removes
 * those listeners and marks the binding as cleared, so a second call throws.
 */
package com.talveza.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveza.R;

public class SelReceiveAddrAty_ViewBinding implements Unbinder {
  /**
   * Non-null exactly while bindings are active. unbind clears it and uses it to reject a repeated
   * call.
   */
  private SelReceiveAddrAty target;

  /**
   * These view references are kept only so unbind can remove their click listeners.
   */
  private View ivBackView;
  private View llCityView;
  private View ivXView;
  private View rlSearchView;
  private View tvLocationView;
  private View llGetlocationView;

  public SelReceiveAddrAty_ViewBinding(SelReceiveAddrAty target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public SelReceiveAddrAty_ViewBinding(final SelReceiveAddrAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent. The description string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling the activity's
    // single onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without click handlers are only looked up and cast in one step. No reference to them
    // is kept here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_city, "field 'llCity' and method 'onClick'");
    target.llCity = Utils.castView(view, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    llCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_x, "field 'ivX' and method 'onClick'");
    target.ivX = Utils.castView(view, R.id.iv_x, "field 'ivX'", ImageView.class);
    ivXView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onClick'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onClick'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_getlocation, "field 'llGetlocation' and method 'onClick'");
    target.llGetlocation = Utils.castView(view, R.id.ll_getlocation, "field 'llGetlocation'", LinearLayout.class);
    llGetlocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvMyAddr = Utils.findRequiredViewAsType(source, R.id.rv_my_addr, "field 'rvMyAddr'", RecyclerView.class);
    target.rvSearchPoi = Utils.findRequiredViewAsType(source, R.id.rv_search_poi, "field 'rvSearchPoi'", RecyclerView.class);
    target.llAddr = Utils.findRequiredViewAsType(source, R.id.ll_addr, "field 'llAddr'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelReceiveAddrAty target = this.target;
    // Calling unbind twice fails loudly instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvCity = null;
    target.llCity = null;
    target.etSearch = null;
    target.ivX = null;
    target.rlSearch = null;
    target.tvLocation = null;
    target.llGetlocation = null;
    target.rvMyAddr = null;
    target.rvSearchPoi = null;
    target.llAddr = null;

    // Removing the listeners stops them from calling back into an activity whose fields are now
    // null.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llCityView.setOnClickListener(null);
    llCityView = null;
    ivXView.setOnClickListener(null);
    ivXView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    llGetlocationView.setOnClickListener(null);
    llGetlocationView = null;
  }
}
