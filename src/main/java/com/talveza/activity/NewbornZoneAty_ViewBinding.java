/*
 * Connects NewbornZoneAty's view fields to the views with matching ids under a source view. Clicks
 * on nine of these views go to the activity's single onClick, which receives the clicked view so
 * the handler can tell them apart. The constructor needs a fully inflated layout, since each
 * lookup is required and a missing id or wrong view type stops construction. unbind clears the
 * target reference first, then every field, then detaches each click listener through the views it
 * stored, so a second unbind throws.
 */
package com.talveza.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveza.R;
import com.talveza.view.BusinessTypeView;
import com.google.android.material.appbar.AppBarLayout;

public class NewbornZoneAty_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which nulls it to mark the binding as cleared.
   */
  private NewbornZoneAty target;

  /**
   * Each of these view fields keeps one clickable view so unbind can remove its listener even
   * after the matching target field is null.
   */
  private View ivBackView;

  private View tvShopLiveStatusView;

  private View llZhpxView;

  private View llSdjlView;

  private View tvResetView;

  private View tvSureView;

  private View viewMenuMaskView;

  private View tvRuleView;

  private View rlShopView;

  public NewbornZoneAty_ViewBinding(NewbornZoneAty target) {
    // Defaults the source to the window's decor view, which holds the content only after
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public NewbornZoneAty_ViewBinding(final NewbornZoneAty target, View source) {
    this.target = target;

    // view is reused for each clickable lookup: it is found as a plain View, cast into the
    // target's field, stored, and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'ivShop'", ImageView.class);
    target.ivShopStatus = Utils.findRequiredViewAsType(source, R.id.iv_shop_status, "field 'ivShopStatus'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shop_live_status, "field 'tvShopLiveStatus' and method 'onClick'");
    target.tvShopLiveStatus = Utils.castView(view, R.id.tv_shop_live_status, "field 'tvShopLiveStatus'", TextView.class);
    tvShopLiveStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in one call; they get no listener and
    // need no stored view.
    target.rvCuisineDishes = Utils.findRequiredViewAsType(source, R.id.rv_cuisine_dishes, "field 'rvCuisineDishes'", RecyclerView.class);
    target.rvHotShop = Utils.findRequiredViewAsType(source, R.id.rv_hot_shop, "field 'rvHotShop'", RecyclerView.class);
    target.rvNearShop = Utils.findRequiredViewAsType(source, R.id.rv_near_shop, "field 'rvNearShop'", RecyclerView.class);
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
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.rvShop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rvShop'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.rvZhpx = Utils.findRequiredViewAsType(source, R.id.rv_zhpx, "field 'rvZhpx'", RecyclerView.class);
    target.rvSpeed = Utils.findRequiredViewAsType(source, R.id.rv_speed, "field 'rvSpeed'", RecyclerView.class);
    target.rvFar = Utils.findRequiredViewAsType(source, R.id.rv_far, "field 'rvFar'", RecyclerView.class);
    // tv_reset and tv_sure go to the same onClick as every other clickable view; only the passed
    // view differs.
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
    target.rlSpeedFar = Utils.findRequiredViewAsType(source, R.id.rl_speed_far, "field 'rlSpeedFar'", RelativeLayout.class);
    target.rlPopAnimation = Utils.findRequiredViewAsType(source, R.id.rl_pop_animation, "field 'rlPopAnimation'", RelativeLayout.class);
    target.rlRv = Utils.findRequiredViewAsType(source, R.id.rl_rv, "field 'rlRv'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    // view_menu_mask is stored as a plain View with no cast, but it still receives clicks like the
    // others.
    view = Utils.findRequiredView(source, R.id.view_menu_mask, "field 'viewMenuMask' and method 'onClick'");
    target.viewMenuMask = view;
    viewMenuMaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCuisineTop = Utils.findRequiredViewAsType(source, R.id.ll_cuisine_top, "field 'llCuisineTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_rule, "field 'tvRule' and method 'onClick'");
    target.tvRule = Utils.castView(view, R.id.tv_rule, "field 'tvRule'", TextView.class);
    tvRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shop, "field 'rlShop' and method 'onClick'");
    target.rlShop = Utils.castView(view, R.id.rl_shop, "field 'rlShop'", RelativeLayout.class);
    rlShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Every field set in this constructor is cleared again in unbind, so a binding added here
    // needs a matching line there.
    target.btv = Utils.findRequiredViewAsType(source, R.id.btv, "field 'btv'", BusinessTypeView.class);
  }

  @Override
  public void unbind() {
    // target is copied locally before the field is nulled, so the fields can still be cleared
    // through the copy.
    NewbornZoneAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each field the constructor set, in the same order, so the activity holds no view
    // references after unbinding.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivShop = null;
    target.ivShopStatus = null;
    target.tvShopName = null;
    target.tvShopLiveStatus = null;
    target.rvCuisineDishes = null;
    target.rvHotShop = null;
    target.rvNearShop = null;
    target.tvZhpx = null;
    target.ivZhpx = null;
    target.llZhpx = null;
    target.tvSdjl = null;
    target.ivSdjl = null;
    target.llSdjl = null;
    target.appbar = null;
    target.rvShop = null;
    target.swipe = null;
    target.rvZhpx = null;
    target.rvSpeed = null;
    target.rvFar = null;
    target.tvReset = null;
    target.tvSure = null;
    target.rlSpeedFar = null;
    target.rlPopAnimation = null;
    target.rlRv = null;
    target.scrollView = null;
    target.llTop = null;
    target.viewMenuMask = null;
    target.llCuisineTop = null;
    target.tvRule = null;
    target.rlShop = null;
    target.btv = null;

    // Listeners are removed through the stored views because the target's fields were nulled
    // above; removing them also drops each anonymous listener's reference to target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvShopLiveStatusView.setOnClickListener(null);
    tvShopLiveStatusView = null;
    llZhpxView.setOnClickListener(null);
    llZhpxView = null;
    llSdjlView.setOnClickListener(null);
    llSdjlView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    viewMenuMaskView.setOnClickListener(null);
    viewMenuMaskView = null;
    tvRuleView.setOnClickListener(null);
    tvRuleView = null;
    rlShopView.setOnClickListener(null);
    rlShopView = null;
  }
}
