/*
 * Wires the views of the shop detail layout into the ShopDetailAty fields, routes sixteen
 * clickable views to the activity's single onClick(View) handler, and undoes both on request. The
 * constructor looks up each view by resource id under a root view, checks its type and assigns it
 * to the matching activity field. Each clickable view is also kept in a private field here and
 * given a debouncing listener. unbind() is the inverse: it nulls every activity field set here and
 * uses the private copies to detach each listener attached here. Binding must happen after the
 * layout is inflated, and unbind() may succeed only once per instance.
 */
package com.talveza.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveza.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Implements the ButterKnife Unbinder contract, so the activity can hold this object as an
 * Unbinder and call unbind() when its views should be released.
 */
public class ShopDetailAty_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; set in the constructor and cleared by unbind(), where
   * null marks a binding already released.
   */
  private ShopDetailAty target;

  /**
   * Each of the sixteen View fields below holds a view that got a click listener, kept only so
   * unbind() can detach that listener without looking the view up again; views that only fill a
   * field are not stored here.
   */
  private View ivBackView;

  private View ivSearchView;

  private View llSearchView;

  private View rlMsgView;

  private View rlStarView;

  private View rlOtherView;

  private View llWatchLiveView;

  private View rlRecipesView;

  private View rlEvaluateView;

  private View rlDetailView;

  private View ivShopBackTopView;

  private View ivShopBackView;

  private View llToOtherShopView;

  private View tvCommitView;

  private View rlInrangeView;

  private View llChangeAddrView;

  /**
   * Binds against the activity's window decor view, so the whole window hierarchy is searched; the
   * content view must already be set, or the first required lookup fails.
   */
  public ShopDetailAty_ViewBinding(ShopDetailAty target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root so the bindings can be resolved under any view that contains these ids.
   * Lookups run in source order, and the first missing or mistyped view throws, leaving the
   * activity fields assigned before it in place.
   */
  public ShopDetailAty_ViewBinding(final ShopDetailAty target, View source) {
    this.target = target;

    // Reused scratch variable: each clickable view is looked up once, then cast into the activity
    // field, saved for unbind() and given its listener through this same reference.
    View view;
    // findRequiredView throws an IllegalStateException naming the description string when the id
    // is absent under source, so a layout change that drops iv_back fails here at bind time rather
    // than later with a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // castView checks the found view against ImageView and throws with the field name if the
    // layout declares an incompatible widget class.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener forwards to doClick but drops taps that arrive before it has
    // re-enabled itself, so rapid repeat taps do not each reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view calls the same onClick(View) with itself as the argument, so the
        // activity must tell the sixteen sources apart from the clicked view alone; a new
        // clickable view needs handling there as well as a binding here.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClick'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Views the activity only reads or updates are bound with findRequiredViewAsType, which
    // combines lookup and type check and attaches nothing, so unbind() only nulls their fields.
    target.ivMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    target.ivMsgTop = Utils.findRequiredViewAsType(source, R.id.iv_msg_top, "field 'ivMsgTop'", ImageView.class);
    target.tvMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_msg_count, "field 'tvMsgCount'", TextView.class);
    // Only rl_msg gets a listener; the message icons and count bound just above are display-only
    // fields.
    view = Utils.findRequiredView(source, R.id.rl_msg, "field 'rlMsg' and method 'onClick'");
    target.rlMsg = Utils.castView(view, R.id.rl_msg, "field 'rlMsg'", RelativeLayout.class);
    rlMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ivStar = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'ivStar'", ImageView.class);
    target.ivStarTop = Utils.findRequiredViewAsType(source, R.id.iv_star_top, "field 'ivStarTop'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_star, "field 'rlStar' and method 'onClick'");
    target.rlStar = Utils.castView(view, R.id.rl_star, "field 'rlStar'", RelativeLayout.class);
    rlStarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ivOtherTop = Utils.findRequiredViewAsType(source, R.id.iv_other_top, "field 'ivOtherTop'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_other, "field 'rlOther' and method 'onClick'");
    target.rlOther = Utils.castView(view, R.id.rl_other, "field 'rlOther'", RelativeLayout.class);
    rlOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // ll_title_bar is fetched without a type argument, so the activity field receives a plain View
    // and no class check is made.
    target.llTitleBar = Utils.findRequiredView(source, R.id.ll_title_bar, "field 'llTitleBar'");
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvWatchLive = Utils.findRequiredViewAsType(source, R.id.tv_watch_live, "field 'tvWatchLive'", TextView.class);
    target.ivWatchLive = Utils.findRequiredViewAsType(source, R.id.iv_watch_live, "field 'ivWatchLive'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_watch_live, "field 'llWatchLive' and method 'onClick'");
    target.llWatchLive = Utils.castView(view, R.id.ll_watch_live, "field 'llWatchLive'", LinearLayout.class);
    llWatchLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.llRank = Utils.findRequiredViewAsType(source, R.id.ll_rank, "field 'llRank'", LinearLayout.class);
    target.tvNoRank = Utils.findRequiredViewAsType(source, R.id.tv_no_rank, "field 'tvNoRank'", TextView.class);
    target.tvStartSendPrice = Utils.findRequiredViewAsType(source, R.id.tv_start_send_price, "field 'tvStartSendPrice'", TextView.class);
    target.tvSaleVolume = Utils.findRequiredViewAsType(source, R.id.tv_sale_volume, "field 'tvSaleVolume'", TextView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.ivShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'ivShop'", ImageView.class);
    target.ivNoShop = Utils.findRequiredViewAsType(source, R.id.iv_no_shop, "field 'ivNoShop'", ImageView.class);
    target.tvShopStatus = Utils.findRequiredViewAsType(source, R.id.tv_shop_status, "field 'tvShopStatus'", TextView.class);
    target.rlShopStatus = Utils.findRequiredViewAsType(source, R.id.rl_shop_status, "field 'rlShopStatus'", RelativeLayout.class);
    target.ivRecipes = Utils.findRequiredViewAsType(source, R.id.iv_recipes, "field 'ivRecipes'", ImageView.class);
    target.tvRecipes = Utils.findRequiredViewAsType(source, R.id.tv_recipes, "field 'tvRecipes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_recipes, "field 'rlRecipes' and method 'onClick'");
    target.rlRecipes = Utils.castView(view, R.id.rl_recipes, "field 'rlRecipes'", RelativeLayout.class);
    rlRecipesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ivEvaluate = Utils.findRequiredViewAsType(source, R.id.iv_evaluate, "field 'ivEvaluate'", ImageView.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_evaluate, "field 'rlEvaluate' and method 'onClick'");
    target.rlEvaluate = Utils.castView(view, R.id.rl_evaluate, "field 'rlEvaluate'", RelativeLayout.class);
    rlEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ivDetail = Utils.findRequiredViewAsType(source, R.id.iv_detail, "field 'ivDetail'", ImageView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_detail, "field 'rlDetail' and method 'onClick'");
    target.rlDetail = Utils.castView(view, R.id.rl_detail, "field 'rlDetail'", RelativeLayout.class);
    rlDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // appbar and vpShop are typed as the material AppBarLayout and the androidx ViewPager; the
    // layout must use those classes or subclasses for the cast check to pass.
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.vpShop = Utils.findRequiredViewAsType(source, R.id.vp_shop, "field 'vpShop'", ViewPager.class);
    target.rlOnline = Utils.findRequiredViewAsType(source, R.id.rl_online, "field 'rlOnline'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llOffline = Utils.findRequiredViewAsType(source, R.id.ll_offline, "field 'llOffline'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_shop_back_top, "field 'ivShopBackTop' and method 'onClick'");
    target.ivShopBackTop = Utils.castView(view, R.id.iv_shop_back_top, "field 'ivShopBackTop'", ImageView.class);
    ivShopBackTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shop_back, "field 'ivShopBack' and method 'onClick'");
    target.ivShopBack = Utils.castView(view, R.id.iv_shop_back, "field 'ivShopBack'", ImageView.class);
    ivShopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ivOther = Utils.findRequiredViewAsType(source, R.id.iv_other, "field 'ivOther'", ImageView.class);
    target.llTopMenu = Utils.findRequiredViewAsType(source, R.id.ll_top_menu, "field 'llTopMenu'", LinearLayout.class);
    // Like llTitleBar, view_top is bound as an untyped View.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.ivSearchTop = Utils.findRequiredViewAsType(source, R.id.iv_search_top, "field 'ivSearchTop'", ImageView.class);
    target.tvSearchTop = Utils.findRequiredViewAsType(source, R.id.tv_search_top, "field 'tvSearchTop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_to_other_shop, "field 'llToOtherShop' and method 'onClick'");
    target.llToOtherShop = Utils.castView(view, R.id.ll_to_other_shop, "field 'llToOtherShop'", LinearLayout.class);
    llToOtherShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvPriceNosel = Utils.findRequiredViewAsType(source, R.id.tv_price_nosel, "field 'tvPriceNosel'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llPriceSel = Utils.findRequiredViewAsType(source, R.id.ll_price_sel, "field 'llPriceSel'", LinearLayout.class);
    target.llBottomPrice = Utils.findRequiredViewAsType(source, R.id.ll_bottom_price, "field 'llBottomPrice'", LinearLayout.class);
    // tv_commit is a TextView but still gets a click listener, so it is stored in tvCommitView
    // alongside the clickable layouts.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ivPot = Utils.findRequiredViewAsType(source, R.id.iv_pot, "field 'ivPot'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // rl_inrange and ll_change_addr below are clickable, while rl_outrange and the remaining views
    // after them stay display-only.
    view = Utils.findRequiredView(source, R.id.rl_inrange, "field 'rlInrange' and method 'onClick'");
    target.rlInrange = Utils.castView(view, R.id.rl_inrange, "field 'rlInrange'", RelativeLayout.class);
    rlInrangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_addr, "field 'llChangeAddr' and method 'onClick'");
    target.llChangeAddr = Utils.castView(view, R.id.ll_change_addr, "field 'llChangeAddr'", LinearLayout.class);
    llChangeAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The last five views are display-only; if one is missing, the exception comes only after all
    // sixteen listeners have already been attached.
    target.rlOutrange = Utils.findRequiredViewAsType(source, R.id.rl_outrange, "field 'rlOutrange'", RelativeLayout.class);
    target.rlBuyInfo = Utils.findRequiredViewAsType(source, R.id.rl_buy_info, "field 'rlBuyInfo'", RelativeLayout.class);
    target.tvOutrangeContent = Utils.findRequiredViewAsType(source, R.id.tv_outrange_content, "field 'tvOutrangeContent'", TextView.class);
    target.tvChangeAddr = Utils.findRequiredViewAsType(source, R.id.tv_change_addr, "field 'tvChangeAddr'", TextView.class);
    target.tvSendPrice = Utils.findRequiredViewAsType(source, R.id.tv_send_price, "field 'tvSendPrice'", TextView.class);
  }

  /**
   * Releases the binding; a second call throws because target is already null.
   */
  @Override
  public void unbind() {
    // Copies target into a local before clearing the field, so the rest of the method can still
    // reach the activity after this instance is marked released.
    ShopDetailAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind() stops at the check above instead of nulling
    // fields or detaching listeners twice.
    this.target = null;

    // Nulls each bound activity field in the order they were assigned, so the activity no longer
    // references views of its layout; any activity code touching these fields afterwards sees
    // null.
    target.ivBack = null;
    target.ivSearch = null;
    target.llSearch = null;
    target.ivMsg = null;
    target.ivMsgTop = null;
    target.tvMsgCount = null;
    target.rlMsg = null;
    target.ivStar = null;
    target.ivStarTop = null;
    target.rlStar = null;
    target.ivOtherTop = null;
    target.rlOther = null;
    target.llTitleBar = null;
    target.tvTips = null;
    target.tvWatchLive = null;
    target.ivWatchLive = null;
    target.llWatchLive = null;
    target.tvShopName = null;
    target.tvRank = null;
    target.llRank = null;
    target.tvNoRank = null;
    target.tvStartSendPrice = null;
    target.tvSaleVolume = null;
    target.tvNotice = null;
    target.ivShop = null;
    target.ivNoShop = null;
    target.tvShopStatus = null;
    target.rlShopStatus = null;
    target.ivRecipes = null;
    target.tvRecipes = null;
    target.rlRecipes = null;
    target.ivEvaluate = null;
    target.tvEvaluate = null;
    target.rlEvaluate = null;
    target.ivDetail = null;
    target.tvDetail = null;
    target.rlDetail = null;
    target.appbar = null;
    target.vpShop = null;
    target.rlOnline = null;
    target.tvTitle = null;
    target.llOffline = null;
    target.ivShopBackTop = null;
    target.ivShopBack = null;
    target.ivOther = null;
    target.llTopMenu = null;
    target.viewTop = null;
    target.ivSearchTop = null;
    target.tvSearchTop = null;
    target.llToOtherShop = null;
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
    target.tvOutrangeContent = null;
    target.tvChangeAddr = null;
    target.tvSendPrice = null;

    // Removes each listener, then drops the stored view. The anonymous listeners capture target,
    // so without setOnClickListener(null) the views would keep the activity reachable. This list
    // must match the sixteen View fields declared above, or a listener stays attached.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    rlMsgView.setOnClickListener(null);
    rlMsgView = null;
    rlStarView.setOnClickListener(null);
    rlStarView = null;
    rlOtherView.setOnClickListener(null);
    rlOtherView = null;
    llWatchLiveView.setOnClickListener(null);
    llWatchLiveView = null;
    rlRecipesView.setOnClickListener(null);
    rlRecipesView = null;
    rlEvaluateView.setOnClickListener(null);
    rlEvaluateView = null;
    rlDetailView.setOnClickListener(null);
    rlDetailView = null;
    ivShopBackTopView.setOnClickListener(null);
    ivShopBackTopView = null;
    ivShopBackView.setOnClickListener(null);
    ivShopBackView = null;
    llToOtherShopView.setOnClickListener(null);
    llToOtherShopView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    rlInrangeView.setOnClickListener(null);
    rlInrangeView = null;
    llChangeAddrView.setOnClickListener(null);
    llChangeAddrView = null;
  }
}
