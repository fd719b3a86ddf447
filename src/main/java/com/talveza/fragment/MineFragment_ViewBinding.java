/*
 * Connects MineFragment to its layout: the constructor finds each required view, stores it in the
 * fragment's fields, and routes clicks on four of them to the fragment's onClick. unbind reverses
 * this exactly once, clearing the fields and listeners.
 */
package com.talveza.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveza.R;
import com.talveza.view.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * These keep the clickable views so that unbind can remove their listeners, including rl_head,
   * which has no field in the fragment.
   */
  private View ivMsgClickView;
  private View tvJoinClickView;
  private View rlSettltInClickView;
  private View rlHeadClickView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type. The quoted text names the field in that error.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_msg, "field 'ivMsg' and method 'onClick'");
    target.ivMsg = Utils.castView(view, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    ivMsgClickView = view;
    // The debouncing listener drops a repeated click that arrives before the previous click has
    // been handled, so a double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_join, "field 'tvJoin' and method 'onClick'");
    target.tvJoin = Utils.castView(view, R.id.tv_join, "field 'tvJoin'", TextView.class);
    tvJoinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rvCommonlyFunction = Utils.findRequiredViewAsType(source, R.id.rv_commonly_function, "field 'rvCommonlyFunction'", RecyclerView.class);
    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_settlt_in, "field 'rlSettltIn' and method 'onClick'");
    target.rlSettltIn = Utils.castView(view, R.id.rl_settlt_in, "field 'rlSettltIn'", RelativeLayout.class);
    rlSettltInClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Only the click is bound here; no fragment field receives this view.
    view = Utils.findRequiredView(source, R.id.rl_head, "method 'onClick'");
    rlHeadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These fields are nulled so the fragment no longer holds destroyed views. Callbacks that
    // arrive later must check them for null.
    target.ivHead = null;
    target.tvName = null;
    target.ivMsg = null;
    target.tvJoin = null;
    target.rvCommonlyFunction = null;
    target.rvItem = null;
    target.rlSettltIn = null;

    // Removing the listeners ends the references from the views back to the fragment through the
    // anonymous click listeners.
    ivMsgClickView.setOnClickListener(null);
    ivMsgClickView = null;
    tvJoinClickView.setOnClickListener(null);
    tvJoinClickView = null;
    rlSettltInClickView.setOnClickListener(null);
    rlSettltInClickView = null;
    rlHeadClickView.setOnClickListener(null);
    rlHeadClickView = null;
  }
}
