/*
 * Wires ActiveDialog's two image views to its onClick through debouncing listeners, so rapid
 * repeated taps collapse to one call. The one-argument constructor searches the dialog window's
 * decor view. unbind detaches both listeners and drops the references.
 */
package com.talveza.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveza.R;

public class ActiveDialog_ViewBinding implements Unbinder {
  private ActiveDialog target;

  private View ivActiveView;
  private View ivDismissView;

  public ActiveDialog_ViewBinding(ActiveDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActiveDialog_ViewBinding(final ActiveDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the view id is absent from the source view, and its message names
    // the onClick method.
    view = Utils.findRequiredView(source, R.id.iv_active, "method 'onClick'");
    ivActiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dismiss, "method 'onClick'");
    ivDismissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind fails at once instead of clearing the listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivActiveView.setOnClickListener(null);
    ivActiveView = null;
    ivDismissView.setOnClickListener(null);
    ivDismissView = null;
  }
}
