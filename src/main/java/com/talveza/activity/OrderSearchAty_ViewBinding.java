/*
 * Binds the order search screen's views into an OrderSearchAty and sends clicks on the back arrow
 * and the search button to its onClick. The constructor looks up six views by id under a root view
 * and casts each to its type. A missing id or a wrong type throws at bind time. unbind must then
 * run once to null those fields and detach both listeners; a second call throws.
 */
package com.talveza.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveza.R;
import com.talveza.view.SearchView;

public class OrderSearchAty_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private OrderSearchAty target;

  /**
   * Holds the raw back-arrow view so unbind can still detach its listener after the target's
   * fields are nulled.
   */
  private View ivBackView;

  private View btnSearchView;

  public OrderSearchAty_ViewBinding(OrderSearchAty target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public OrderSearchAty_ViewBinding(final OrderSearchAty target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The description string goes into the exception message if iv_back is absent, naming both the
    // field and the click method that need it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Both listeners pass the clicked view to the same onClick, which must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onClick'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderSearchAty target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.searchView = null;
    target.btnSearch = null;
    target.swipe = null;
    target.recycler = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
