/*
 * Connects 37 view fields of SubmitOrderFoodAty to views found by id under one root view, and
 * sends clicks on nine of them to the activity's single onClick, which has to tell them apart by
 * view id. Each clickable view is also kept in a private field here, so that unbind can detach its
 * listener after clearing the activity's references. The one-argument constructor uses the
 * window's decor view as its root, so it needs the content view to be set first. unbind can run
 * only once.
 */
package com.talveza.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveza.R;

public class SubmitOrderFoodAty_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, and unbind uses it to detect a second call.
   */
  private SubmitOrderFoodAty target;

  /**
   * These nine fields hold the clickable views only for cleanup. No other code here reads them.
   */
  private View ivBackView;
  private View rlSelAddrView;
  private View llSelSendTimeView;
  private View tvShopNameView;
  private View llBzView;
  private View llTablewareCountView;
  private View tvCommitView;
  private View llSelCouponView;
  private View llPhoneProtectView;

  public SubmitOrderFoodAty_ViewBinding(SubmitOrderFoodAty target) {
    // Finding the views in the decor view means the activity's layout must already be inflated, or
    // the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public SubmitOrderFoodAty_ViewBinding(final SubmitOrderFoodAty target, View source) {
    this.target = target;

    // One variable is reused for each clickable view: it is found, cast into the activity field,
    // saved here, and then given a listener, in that order.
    View view;
    // Uses findRequiredView rather than the typed lookup, because the untyped View is also needed
    // for the listener. The later castView check reports a type mismatch using the same field
    // name.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Each listener calls target.onClick with the view that was tapped. The activity's onClick
    // therefore has to handle every id wired in this constructor.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views that take no clicks are bound in a single call, which checks the type and throws if
    // the view is absent.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNoAddr = Utils.findRequiredViewAsType(source, R.id.tv_no_addr, "field 'tvNoAddr'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    target.tvUserinfo = Utils.findRequiredViewAsType(source, R.id.tv_userinfo, "field 'tvUserinfo'", TextView.class);
    target.rlAddr = Utils.findRequiredViewAsType(source, R.id.rl_addr, "field 'rlAddr'", RelativeLayout.class);
    // The second clickable view. It repeats the find, cast, save and listen steps so that unbind
    // can detach it later.
    view = Utils.findRequiredView(source, R.id.rl_sel_addr, "field 'rlSelAddr' and method 'onClick'");
    target.rlSelAddr = Utils.castView(view, R.id.rl_sel_addr, "field 'rlSelAddr'", RelativeLayout.class);
    rlSelAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvYd = Utils.findRequiredViewAsType(source, R.id.tv_yd, "field 'tvYd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sel_send_time, "field 'llSelSendTime' and method 'onClick'");
    target.llSelSendTime = Utils.castView(view, R.id.ll_sel_send_time, "field 'llSelSendTime'", LinearLayout.class);
    llSelSendTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A text view is bound for clicks too. The only condition for wiring a listener is that the
    // view has an id in the layout.
    view = Utils.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName' and method 'onClick'");
    target.tvShopName = Utils.castView(view, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    tvShopNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only the reference is bound here. The adapter and layout manager are left to the activity.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tvPackingPrice = Utils.findRequiredViewAsType(source, R.id.tv_packing_price, "field 'tvPackingPrice'", TextView.class);
    target.tvSendPrice = Utils.findRequiredViewAsType(source, R.id.tv_send_price, "field 'tvSendPrice'", TextView.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    target.tvBz = Utils.findRequiredViewAsType(source, R.id.tv_bz, "field 'tvBz'", TextView.class);
    // The row and the text view inside it are bound separately. Only the row gets a listener, so
    // taps on the inner text reach onClick only if the row receives them.
    view = Utils.findRequiredView(source, R.id.ll_bz, "field 'llBz' and method 'onClick'");
    target.llBz = Utils.castView(view, R.id.ll_bz, "field 'llBz'", LinearLayout.class);
    llBzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTablewareCount = Utils.findRequiredViewAsType(source, R.id.tv_tableware_count, "field 'tvTablewareCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tableware_count, "field 'llTablewareCount' and method 'onClick'");
    target.llTablewareCount = Utils.castView(view, R.id.ll_tableware_count, "field 'llTablewareCount'", LinearLayout.class);
    llTablewareCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPriceNosel = Utils.findRequiredViewAsType(source, R.id.tv_price_nosel, "field 'tvPriceNosel'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llPriceSel = Utils.findRequiredViewAsType(source, R.id.ll_price_sel, "field 'llPriceSel'", LinearLayout.class);
    target.llBottomPrice = Utils.findRequiredViewAsType(source, R.id.ll_bottom_price, "field 'llBottomPrice'", LinearLayout.class);
    // The submit view goes through the same debounced path, so a rapid second tap on it does not
    // call onClick a second time.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The lookups from here on use the typed call and take no clicks. Order does not matter among
    // them, because each lookup is independent.
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.rlInrange = Utils.findRequiredViewAsType(source, R.id.rl_inrange, "field 'rlInrange'", RelativeLayout.class);
    target.llChangeAddr = Utils.findRequiredViewAsType(source, R.id.ll_change_addr, "field 'llChangeAddr'", LinearLayout.class);
    target.rlOutrange = Utils.findRequiredViewAsType(source, R.id.rl_outrange, "field 'rlOutrange'", RelativeLayout.class);
    target.rlBuyInfo = Utils.findRequiredViewAsType(source, R.id.rl_buy_info, "field 'rlBuyInfo'", RelativeLayout.class);
    target.tvSelSendTime = Utils.findRequiredViewAsType(source, R.id.tv_sel_send_time, "field 'tvSelSendTime'", TextView.class);
    target.tvBipSendPrice = Utils.findRequiredViewAsType(source, R.id.tv_bip_send_price, "field 'tvBipSendPrice'", TextView.class);
    target.tvAddrtag = Utils.findRequiredViewAsType(source, R.id.tv_addrtag, "field 'tvAddrtag'", TextView.class);
    target.ivPhoneProtect = Utils.findRequiredViewAsType(source, R.id.iv_phone_protect, "field 'ivPhoneProtect'", ImageView.class);
    target.tvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'tvCouponPrice'", TextView.class);
    // Binding fails when the layout lacks this id, even if the coupon feature is not used.
    view = Utils.findRequiredView(source, R.id.ll_sel_coupon, "field 'llSelCoupon' and method 'onClick'");
    target.llSelCoupon = Utils.castView(view, R.id.ll_sel_coupon, "field 'llSelCoupon'", LinearLayout.class);
    llSelCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last clickable view. All nine listeners are now in place, and each is matched by a
    // setOnClickListener(null) in unbind.
    view = Utils.findRequiredView(source, R.id.ll_phone_protect, "field 'llPhoneProtect' and method 'onClick'");
    target.llPhoneProtect = Utils.castView(view, R.id.ll_phone_protect, "field 'llPhoneProtect'", LinearLayout.class);
    llPhoneProtectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two final lookups complete the 37 fields. Every field assigned in this constructor is
    // set to null in unbind.
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    SubmitOrderFoodAty target = this.target;
    // Checked before anything is cleared, so a repeated call changes nothing and throws at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is released first, so the binding holds no reference to the activity even while
    // the rest of the cleanup runs.
    this.target = null;

    // After this block, any use of these fields by the activity will throw NullPointerException,
    // so code running after unbind must not touch them.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvNoAddr = null;
    target.tvAddr = null;
    target.tvUserinfo = null;
    target.rlAddr = null;
    target.rlSelAddr = null;
    target.tvYd = null;
    target.llSelSendTime = null;
    target.tvShopName = null;
    target.recycler = null;
    target.tvPackingPrice = null;
    target.tvSendPrice = null;
    target.tvAllPrice = null;
    target.tvBz = null;
    target.llBz = null;
    target.tvTablewareCount = null;
    target.llTablewareCount = null;
    target.tvPriceNosel = null;
    target.tvPrice = null;
    target.llPriceSel = null;
    target.llBottomPrice = null;
    target.tvCommit = null;
    target.tvCount = null;
    target.rlInrange = null;
    target.llChangeAddr = null;
    target.rlOutrange = null;
    target.rlBuyInfo = null;
    target.tvSelSendTime = null;
    target.tvBipSendPrice = null;
    target.tvAddrtag = null;
    target.ivPhoneProtect = null;
    target.tvCouponPrice = null;
    target.llSelCoupon = null;
    target.llPhoneProtect = null;
    target.tvDiscountPrice = null;
    target.tvOldPrice = null;

    // Listeners are removed in the same order they were set. Each saved view is then dropped, so
    // the binding no longer holds the view tree.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlSelAddrView.setOnClickListener(null);
    rlSelAddrView = null;
    llSelSendTimeView.setOnClickListener(null);
    llSelSendTimeView = null;
    tvShopNameView.setOnClickListener(null);
    tvShopNameView = null;
    llBzView.setOnClickListener(null);
    llBzView = null;
    llTablewareCountView.setOnClickListener(null);
    llTablewareCountView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    llSelCouponView.setOnClickListener(null);
    llSelCouponView = null;
    // If a new clickable view is added to the constructor, it needs a matching pair of lines here
    // as well. Otherwise its listener keeps calling into the released activity.
    llPhoneProtectView.setOnClickListener(null);
    llPhoneProtectView = null;
  }
}
