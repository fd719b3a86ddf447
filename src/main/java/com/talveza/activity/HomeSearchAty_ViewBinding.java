/*
 * Connects the HomeSearchAty layout to its fields. Each view is looked up by id in a root view,
 * cast and stored on the activity. Eight clickable views get listeners that forward to the
 * activity's single onClick, which must tell them apart by the view passed in. The binding keeps
 * the target and those eight views so unbind can clear every field and detach every listener, and
 * a binding can be unbound only once.
 */
package com.talveza.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveza.R;
import com.talveza.view.SearchView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class HomeSearchAty_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private HomeSearchAty target;

  /**
   * These eight private references exist so unbind can remove the click listeners; unbind nulls
   * the target's own fields first, so it cannot reach the views through them.
   */
  private View ivBackView;

  private View btnCancelView;

  private View llZhpxView;

  private View llSdjlView;

  private View llChangeAddrView;

  private View ivDelView;

  private View tvResetView;

  private View tvSureView;

  /**
   * Uses the window's decor view as the search root, so this must run after the activity's content
   * is set, or the required lookups fail.
   */
  public HomeSearchAty_ViewBinding(HomeSearchAty target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong type raises an exception naming
   * the field from the description string, so the layout and the fields must stay in step.
   */
  public HomeSearchAty_ViewBinding(final HomeSearchAty target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method because this view is stored and also
    // wired to onClick.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores further clicks from any such listener until the main
    // thread re-enables them, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvZhpx = Utils.findRequiredViewAsType(source, R.id.tv_zhpx, "field 'tvZhpx'", TextView.class);
    target.ivZhpx = Utils.findRequiredViewAsType(source, R.id.iv_zhpx, "field 'ivZhpx'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_zhpx, "field 'llZhpx' and method 'onClick'");
    target.llZhpx = Utils.castView(view, R.id.ll_zhpx, "field 'llZhpx'", LinearLayout.class);
    llZhpxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSdjl = Utils.findRequiredViewAsType(source, R.id.tv_sdjl, "field 'tvSdjl'", TextView.class);
    target.ivSdjl = Utils.findRequiredViewAsType(source, R.id.iv_sdjl, "field 'ivSdjl'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_sdjl, "field 'llSdjl' and method 'onClick'");
    target.llSdjl = Utils.castView(view, R.id.ll_sdjl, "field 'llSdjl'", LinearLayout.class);
    llSdjlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_addr, "field 'llChangeAddr' and method 'onClick'");
    target.llChangeAddr = Utils.castView(view, R.id.ll_change_addr, "field 'llChangeAddr'", LinearLayout.class);
    llChangeAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvResult = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'rvResult'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.tflHot = Utils.findRequiredViewAsType(source, R.id.tfl_hot, "field 'tflHot'", TagFlowLayout.class);
    target.tflHistory = Utils.findRequiredViewAsType(source, R.id.tfl_history, "field 'tflHistory'", TagFlowLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    // viewMenuMask is typed as a plain View, so it is found without a cast.
    target.viewMenuMask = Utils.findRequiredView(source, R.id.view_menu_mask, "field 'viewMenuMask'");
    target.rlPopAnimation = Utils.findRequiredViewAsType(source, R.id.rl_pop_animation, "field 'rlPopAnimation'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onClick'");
    target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
    ivDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlSpeedFar = Utils.findRequiredViewAsType(source, R.id.rl_speed_far, "field 'rlSpeedFar'", RelativeLayout.class);
    target.rvZhpx = Utils.findRequiredViewAsType(source, R.id.rv_zhpx, "field 'rvZhpx'", RecyclerView.class);
    target.rvSpeed = Utils.findRequiredViewAsType(source, R.id.rv_speed, "field 'rvSpeed'", RecyclerView.class);
    target.rvFar = Utils.findRequiredViewAsType(source, R.id.rv_far, "field 'rvFar'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onClick'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  /**
   * Clears the target's view fields and then the click listeners, so the views can no longer call
   * back into the activity.
   */
  @Override
  public void unbind() {
    HomeSearchAty target = this.target;
    // A second call fails here instead of dereferencing listener views that were already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work so that any later call trips the check above; the rest of the
    // method uses the local copy.
    this.target = null;

    target.ivBack = null;
    target.searchView = null;
    target.btnCancel = null;
    target.tvZhpx = null;
    target.ivZhpx = null;
    target.llZhpx = null;
    target.tvSdjl = null;
    target.ivSdjl = null;
    target.llSdjl = null;
    target.llChangeAddr = null;
    target.rvResult = null;
    target.swipe = null;
    target.tflHot = null;
    target.tflHistory = null;
    target.llSearch = null;
    target.viewMenuMask = null;
    target.rlPopAnimation = null;
    target.ivDel = null;
    target.rlSpeedFar = null;
    target.rvZhpx = null;
    target.rvSpeed = null;
    target.rvFar = null;
    target.tvReset = null;
    target.tvSure = null;
    target.llContent = null;

    // Listener removal comes after the fields are nulled, goes through the binding's own view
    // references and then drops those references too.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    llZhpxView.setOnClickListener(null);
    llZhpxView = null;
    llSdjlView.setOnClickListener(null);
    llSdjlView = null;
    llChangeAddrView.setOnClickListener(null);
    llChangeAddrView = null;
    ivDelView.setOnClickListener(null);
    ivDelView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
