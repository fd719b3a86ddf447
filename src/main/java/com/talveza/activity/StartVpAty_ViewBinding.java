/*
 * Connects StartVpAty's view fields to views found by id under a root view, and sends clicks on
 * the enter button and the skip text to the activity's onClick. Both clickable views are also kept
 * here so that unbind can remove their listeners after it clears the activity's fields. The
 * one-argument constructor searches the window's decor view, so it only works after the content
 * view has been set.
 */
package com.talveza.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveza.R;
import com.talveza.view.StartPositionView;
import com.youth.banner.Banner;

public class StartVpAty_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as already released.
   */
  private StartVpAty target;

  /**
   * Kept only so that unbind can detach the click listener later.
   */
  private View btnTohomeView;
  private View tvSkipView;

  public StartVpAty_ViewBinding(StartVpAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public StartVpAty_ViewBinding(final StartVpAty target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type. The quoted field name appears in
    // that error message.
    target.spv = Utils.findRequiredViewAsType(source, R.id.spv, "field 'spv'", StartPositionView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.btn_tohome, "field 'btnTohome' and method 'onClick'");
    target.btnTohome = Utils.castView(view, R.id.btn_tohome, "field 'btnTohome'", Button.class);
    btnTohomeView = view;
    // Uses ButterKnife's debouncing listener, which drops a quick repeated tap, so a double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onClick'");
    target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    tvSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    StartVpAty target = this.target;
    // A second unbind fails fast instead of dereferencing the views, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spv = null;
    target.banner = null;
    target.btnTohome = null;
    target.tvSkip = null;

    // Detaching the listener ends the reference the anonymous listener holds to the activity.
    btnTohomeView.setOnClickListener(null);
    btnTohomeView = null;
    tvSkipView.setOnClickListener(null);
    tvSkipView = null;
  }
}
