/*
 * Attaches debounced click handlers to the clear row and the commit button of a SelectedFoodDialog
 * and routes both to its onClick; unbind removes them again.
 */
package com.talveza.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveza.R;

public class SelectedFoodDialog_ViewBinding implements Unbinder {
  private SelectedFoodDialog target;

  private View viewLlClean;

  private View viewTvCommit;

  public SelectedFoodDialog_ViewBinding(SelectedFoodDialog target) {
    // Uses the dialog window's decor view as the root in which the bound views are searched.
    this(target, target.getWindow().getDecorView());
  }

  public SelectedFoodDialog_ViewBinding(final SelectedFoodDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming onClick if the layout lacks this id, instead of
    // returning null.
    view = Utils.findRequiredView(source, R.id.ll_clean, "method 'onClick'");
    viewLlClean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clears the target first, so a second unbind throws rather than running again; removing the
    // listeners below drops the references the views held to the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewLlClean.setOnClickListener(null);
    viewLlClean = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
  }
}
