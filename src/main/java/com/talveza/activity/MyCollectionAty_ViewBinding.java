/*
 * Connects MyCollectionAty's view fields to the views with matching ids under a source view and
 * routes back-arrow clicks to its onClick, and unbind reverses this. Each lookup is required, so a
 * layout missing any of these ids fails during construction rather than leaving a null field.
 */
package com.talveza.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveza.R;

public class MyCollectionAty_ViewBinding implements Unbinder {
  private MyCollectionAty target;

  private View ivBackView;

  public MyCollectionAty_ViewBinding(MyCollectionAty target) {
    // Uses the window's decor view as the source, so it works only after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  public MyCollectionAty_ViewBinding(final MyCollectionAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The back view is kept here so unbind can detach its listener after the target field has been
    // cleared.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvInScope = Utils.findRequiredViewAsType(source, R.id.rv_in_scope, "field 'rvInScope'", RecyclerView.class);
    target.rvOutScope = Utils.findRequiredViewAsType(source, R.id.rv_out_scope, "field 'rvOutScope'", RecyclerView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvOutRange = Utils.findRequiredViewAsType(source, R.id.tv_out_range, "field 'tvOutRange'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCollectionAty target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rvInScope = null;
    target.rvOutScope = null;
    target.tvContent = null;
    target.tvOutRange = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
