/*
 * Connects StartPageAty's llBg to a view found under a root view, which is the window decor view
 * by default, and clears it on unbind. A second unbind throws.
 */
package com.talveza.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveza.R;

public class StartPageAty_ViewBinding implements Unbinder {
  private StartPageAty target;

  @UiThread
  public StartPageAty_ViewBinding(StartPageAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartPageAty_ViewBinding(StartPageAty target, View source) {
    this.target = target;

    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartPageAty target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBg = null;
  }
}
