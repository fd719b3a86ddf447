/*
 * Binds FoodDetailAty's views to its fields and sends clicks on nine of them to
 * target.onClick(View), then undoes all of this in unbind. The constructor looks up each view by
 * resource id under source, casts it to the field's declared type and assigns it to target. Each
 * clickable view is also kept in a private field of this class so that unbind can still reach it
 * after clearing target's fields. unbind must run at most once, since a second call throws.
 */
package com.talveza.activity;

import android.view.View;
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

public class FoodDetailAty_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the bindings as cleared, which is why unbind
   * checks it first.
   */
  private FoodDetailAty target;

  /**
   * The click views are held here as well as on target because unbind nulls target's fields before
   * it detaches the listeners, and still needs these references.
   */
  private View ivBackView;

  private View ivMoreView;

  private View tvAddCarView;

  private View llMoreEvaluateView;

  private View tvCommitView;

  private View rlInrangeView;

  private View llChangeAddrView;

  private View ivDelView;

  private View ivAddSelView;

  /**
   * Searches under the window's decor view, so every bound id must be in the activity's window
   * content.
   */
  public FoodDetailAty_ViewBinding(FoodDetailAty target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails with an exception that quotes its description string (for example
   * "field 'ivFood'") when the id is absent or the view has another type. Binding runs top to
   * bottom, so a failure partway leaves the earlier fields already assigned.
   */
  public FoodDetailAty_ViewBinding(final FoodDetailAty target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view. It holds the untyped View that gets the
    // listener and is stored in this class's field.
    View view;
    target.ivFood = Utils.findRequiredViewAsType(source, R.id.iv_food, "field 'ivFood'", ImageView.class);
    // Clickable views are found and cast in two steps: the typed result goes to target, and the
    // untyped view keeps the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before its reset runs on
    // the main thread. Every handler here calls the same target.onClick(v), which has to tell the
    // views apart by v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onClick'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSaleVolume = Utils.findRequiredViewAsType(source, R.id.tv_sale_volume, "field 'tvSaleVolume'", TextView.class);
    target.tvPackingPrice = Utils.findRequiredViewAsType(source, R.id.tv_packing_price, "field 'tvPackingPrice'", TextView.class);
    target.tvFinalPrice = Utils.findRequiredViewAsType(source, R.id.tv_final_price, "field 'tvFinalPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    // Same find, cast, store and listen pattern as iv_back, for the add button.
    view = Utils.findRequiredView(source, R.id.tv_add_car, "field 'tvAddCar' and method 'onClick'");
    target.tvAddCar = Utils.castView(view, R.id.tv_add_car, "field 'tvAddCar'", TextView.class);
    tvAddCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTcPrice = Utils.findRequiredViewAsType(source, R.id.tv_tc_price, "field 'tvTcPrice'", TextView.class);
    target.tvYl = Utils.findRequiredViewAsType(source, R.id.tv_yl, "field 'tvYl'", TextView.class);
    target.tvMs = Utils.findRequiredViewAsType(source, R.id.tv_ms, "field 'tvMs'", TextView.class);
    target.tvBz = Utils.findRequiredViewAsType(source, R.id.tv_bz, "field 'tvBz'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_more_evaluate, "field 'llMoreEvaluate' and method 'onClick'");
    target.llMoreEvaluate = Utils.castView(view, R.id.ll_more_evaluate, "field 'llMoreEvaluate'", LinearLayout.class);
    llMoreEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Plain fields with no click handler are bound in one step and are not kept by this class.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.tvPriceNosel = Utils.findRequiredViewAsType(source, R.id.tv_price_nosel, "field 'tvPriceNosel'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llPriceSel = Utils.findRequiredViewAsType(source, R.id.ll_price_sel, "field 'llPriceSel'", LinearLayout.class);
    target.llBottomPrice = Utils.findRequiredViewAsType(source, R.id.ll_bottom_price, "field 'llBottomPrice'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivPot = Utils.findRequiredViewAsType(source, R.id.iv_pot, "field 'ivPot'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // Only rl_inrange gets a click listener. rl_outrange, bound further down, is a plain field.
    view = Utils.findRequiredView(source, R.id.rl_inrange, "field 'rlInrange' and method 'onClick'");
    target.rlInrange = Utils.castView(view, R.id.rl_inrange, "field 'rlInrange'", RelativeLayout.class);
    rlInrangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_addr, "field 'llChangeAddr' and method 'onClick'");
    target.llChangeAddr = Utils.castView(view, R.id.ll_change_addr, "field 'llChangeAddr'", LinearLayout.class);
    llChangeAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlOutrange = Utils.findRequiredViewAsType(source, R.id.rl_outrange, "field 'rlOutrange'", RelativeLayout.class);
    target.rlBuyInfo = Utils.findRequiredViewAsType(source, R.id.rl_buy_info, "field 'rlBuyInfo'", RelativeLayout.class);
    target.llTc = Utils.findRequiredViewAsType(source, R.id.ll_tc, "field 'llTc'", LinearLayout.class);
    target.tvSendPrice = Utils.findRequiredViewAsType(source, R.id.tv_send_price, "field 'tvSendPrice'", TextView.class);
    target.tvOutrangeContent = Utils.findRequiredViewAsType(source, R.id.tv_outrange_content, "field 'tvOutrangeContent'", TextView.class);
    target.tvChangeAddr = Utils.findRequiredViewAsType(source, R.id.tv_change_addr, "field 'tvChangeAddr'", TextView.class);
    target.ivDelNor = Utils.findRequiredViewAsType(source, R.id.iv_del_nor, "field 'ivDelNor'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onClick'");
    target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
    ivDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last of the nine clickable views, and the listener order here does not matter because all of
    // them call the same method.
    view = Utils.findRequiredView(source, R.id.iv_add_sel, "field 'ivAddSel' and method 'onClick'");
    target.ivAddSel = Utils.castView(view, R.id.iv_add_sel, "field 'ivAddSel'", ImageView.class);
    ivAddSelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSelCount = Utils.findRequiredViewAsType(source, R.id.tv_sel_count, "field 'tvSelCount'", TextView.class);
    target.ivMoreEvaluate = Utils.findRequiredViewAsType(source, R.id.iv_more_evaluate, "field 'ivMoreEvaluate'", ImageView.class);
  }

  /**
   * Takes target into a local and nulls this.target first, so a second call fails the check below
   * instead of running twice. It then nulls every bound field on the activity. Last, it removes
   * the nine listeners, each of which captures target, so the views stop holding a reference to
   * the activity.
   */
  @Override
  public void unbind() {
    FoodDetailAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFood = null;
    target.ivBack = null;
    target.ivMore = null;
    target.tvName = null;
    target.tvSaleVolume = null;
    target.tvPackingPrice = null;
    target.tvFinalPrice = null;
    target.tvOldPrice = null;
    target.tvAddCar = null;
    target.tvTcPrice = null;
    target.tvYl = null;
    target.tvMs = null;
    target.tvBz = null;
    target.llMoreEvaluate = null;
    target.recycler = null;
    target.swipe = null;
    target.tvPriceNosel = null;
    target.tvPrice = null;
    target.llPriceSel = null;
    target.llBottomPrice = null;
    target.tvCommit = null;
    target.ivPot = null;
    target.tvCount = null;
    target.rlInrange = null;
    target.llChangeAddr = null;
    target.rlOutrange = null;
    target.rlBuyInfo = null;
    target.llTc = null;
    target.tvSendPrice = null;
    target.tvOutrangeContent = null;
    target.tvChangeAddr = null;
    target.ivDelNor = null;
    target.ivDel = null;
    target.ivAddSel = null;
    target.tvSelCount = null;
    target.ivMoreEvaluate = null;

    // This works after target's fields are nulled because it uses this class's own references to
    // the views.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    tvAddCarView.setOnClickListener(null);
    tvAddCarView = null;
    llMoreEvaluateView.setOnClickListener(null);
    llMoreEvaluateView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    rlInrangeView.setOnClickListener(null);
    rlInrangeView = null;
    llChangeAddrView.setOnClickListener(null);
    llChangeAddrView = null;
    ivDelView.setOnClickListener(null);
    ivDelView = null;
    ivAddSelView.setOnClickListener(null);
    ivAddSelView = null;
  }
}
