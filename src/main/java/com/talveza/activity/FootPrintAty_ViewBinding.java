/*
 * Binds FootPrintAty's back button, title, list and refresh layout by id. A back-button click goes
 * to the activity's no-argument onClick. unbind nulls the fields and detaches the listener, and a
 * second call throws because target is already null.
 */
package com.talveza.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveza.R;

public class FootPrintAty_ViewBinding implements Unbinder {
  private FootPrintAty target;

  private View ivBackView;

  public FootPrintAty_ViewBinding(FootPrintAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public FootPrintAty_ViewBinding(final FootPrintAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is ignored because the target method takes no arguments.
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FootPrintAty target = this.target;
    // This check makes unbind single-use, so a second call fails here before touching any fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.recycler = null;
    target.swipe = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
