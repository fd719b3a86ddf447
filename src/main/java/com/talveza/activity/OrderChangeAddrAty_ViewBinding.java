/*
 * Binds OrderChangeAddrAty's views by id and routes clicks on the back, add and commit views to
 * its onClick. Each clickable view is kept in a field so that unbind can detach its listener. The
 * one-argument constructor binds against the activity's window decor view. unbind clears every
 * bound field and may run only once.
 */
package com.talveza.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveza.R;

public class OrderChangeAddrAty_ViewBinding implements Unbinder {
  private OrderChangeAddrAty target;

  private View view2131296354;

  private View view2131296616;

  private View view2131297152;

  public OrderChangeAddrAty_ViewBinding(OrderChangeAddrAty target) {
    // Looks views up from the decor view, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  public OrderChangeAddrAty_ViewBinding(final OrderChangeAddrAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field if the layout lacks this id, and
    // castView checks that the view has the expected type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept only so that unbind can remove the listener later.
    view2131296616 = view;
    // ButterKnife's debouncing listener forwards to the activity's onClick and drops repeat clicks
    // that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    view2131297152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'llTips'", LinearLayout.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
    target.rvCansel = Utils.findRequiredViewAsType(source, R.id.rv_cansel, "field 'rvCansel'", RecyclerView.class);
    target.rvNosel = Utils.findRequiredViewAsType(source, R.id.rv_nosel, "field 'rvNosel'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131296354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCouldchange = Utils.findRequiredViewAsType(source, R.id.ll_couldchange, "field 'llCouldchange'", LinearLayout.class);
    target.llNochange = Utils.findRequiredViewAsType(source, R.id.ll_nochange, "field 'llNochange'", LinearLayout.class);
    target.rlNowAddr = Utils.findRequiredViewAsType(source, R.id.rl_now_addr, "field 'rlNowAddr'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OrderChangeAddrAty target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding on to the released views.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvAdd = null;
    target.llTips = null;
    target.tvAddr = null;
    target.tvPeople = null;
    target.rvCansel = null;
    target.rvNosel = null;
    target.btnCommit = null;
    target.llCouldchange = null;
    target.llNochange = null;
    target.rlNowAddr = null;

    // Listeners are detached so that the views no longer reference target.
    view2131296616.setOnClickListener(null);
    view2131296616 = null;
    view2131297152.setOnClickListener(null);
    view2131297152 = null;
    view2131296354.setOnClickListener(null);
    view2131296354 = null;
  }
}
