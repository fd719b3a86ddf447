/*
 * Binds OrderDetailAty's views from its layout into the activity's fields by resource id, and
 * routes clicks on eight of them to the activity's single onClick method. The constructor looks up
 * each view under the given root. A missing view, or one of the wrong class, stops binding with an
 * exception whose text comes from the description string. unbind() undoes this: it nulls every
 * bound field on the activity and detaches the eight click listeners. The binding must be built
 * once after the layout is inflated and unbound at most once, since a second unbind throws.
 */
package com.talveza.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.talveza.R;

/**
 * Holds the activity being bound plus the eight clickable views, so that unbind can find and
 * release them later.
 */
public class OrderDetailAty_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private OrderDetailAty target;

  /**
   * These eight fields are the only views kept here, because each carries a click listener that
   * unbind must remove; views bound only into fields need no local copy.
   */
  private View ivBackView;
  private View ivMapBackView;
  private View ivCollectionView;
  private View ivMapCollectionView;
  private View tvCopyView;
  private View llShopNameView;
  private View llLxfsView;
  private View llRemarksView;

  /**
   * Uses the window's decor view as the lookup root, so the activity must already have called
   * setContentView, or every required lookup fails.
   */
  public OrderDetailAty_ViewBinding(OrderDetailAty target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Works with any root view that contains the layout's ids; target is final because each
   * anonymous listener below captures it.
   */
  public OrderDetailAty_ViewBinding(final OrderDetailAty target, View source) {
    this.target = target;

    View view;
    // Clickable views are found first as plain Views, then cast into the typed field, so the same
    // object is both assigned to the activity and kept locally for unbinding. The quoted text
    // appears only in the exception message when the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener lets a click through only while no other click is pending on the
    // main thread, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners forward to the same target.onClick, which must tell the sources
        // apart by view id.
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step and throws if the view is
    // missing or not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.llDetailContent = Utils.findRequiredViewAsType(source, R.id.ll_detail_content, "field 'llDetailContent'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // The field name spcaeTop is used exactly as the activity declares it; the binding fails to
    // compile if the spellings differ.
    target.spcaeTop = Utils.findRequiredViewAsType(source, R.id.spcae_top, "field 'spcaeTop'", Space.class);
    // The MapView is only assigned here; nothing in this binding forwards activity lifecycle calls
    // to it.
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.rlTopTitle = Utils.findRequiredViewAsType(source, R.id.rl_top_title, "field 'rlTopTitle'", RelativeLayout.class);
    // The map screen's back icon gets the same find, cast, store and listen sequence as ivBack, so
    // both icons reach onClick.
    view = Utils.findRequiredView(source, R.id.iv_map_back, "field 'ivMapBack' and method 'onClick'");
    target.ivMapBack = Utils.castView(view, R.id.iv_map_back, "field 'ivMapBack'", ImageView.class);
    ivMapBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two favourites icons, one on each of the two top bars, are bound separately but share
    // the onClick handler, which receives whichever view was tapped.
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'ivCollection' and method 'onClick'");
    target.ivCollection = Utils.castView(view, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    ivCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map_collection, "field 'ivMapCollection' and method 'onClick'");
    target.ivMapCollection = Utils.castView(view, R.id.iv_map_collection, "field 'ivMapCollection'", ImageView.class);
    ivMapCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStatusContent = Utils.findRequiredViewAsType(source, R.id.tv_status_content, "field 'tvStatusContent'", TextView.class);
    target.llBottomStatus = Utils.findRequiredViewAsType(source, R.id.ll_bottom_status, "field 'llBottomStatus'", LinearLayout.class);
    target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rvMenu'", RecyclerView.class);
    target.rvPrice = Utils.findRequiredViewAsType(source, R.id.rv_price, "field 'rvPrice'", RecyclerView.class);
    target.tvPriceAll = Utils.findRequiredViewAsType(source, R.id.tv_price_all, "field 'tvPriceAll'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.ivTop1 = Utils.findRequiredViewAsType(source, R.id.iv_top_1, "field 'ivTop1'", ImageView.class);
    target.llBottomStatusAlpha = Utils.findRequiredViewAsType(source, R.id.ll_bottom_status_alpha, "field 'llBottomStatusAlpha'", LinearLayout.class);
    target.tvStatusAlpha = Utils.findRequiredViewAsType(source, R.id.tv_status_alpha, "field 'tvStatusAlpha'", TextView.class);
    target.tvTimeAlpha = Utils.findRequiredViewAsType(source, R.id.tv_time_alpha, "field 'tvTimeAlpha'", TextView.class);
    target.tvStatusContentAlpha = Utils.findRequiredViewAsType(source, R.id.tv_status_content_alpha, "field 'tvStatusContentAlpha'", TextView.class);
    target.tvStatusBottom = Utils.findRequiredViewAsType(source, R.id.tv_status_bottom, "field 'tvStatusBottom'", TextView.class);
    target.tvTimeBottom = Utils.findRequiredViewAsType(source, R.id.tv_time_bottom, "field 'tvTimeBottom'", TextView.class);
    target.tvStatusContentBottom = Utils.findRequiredViewAsType(source, R.id.tv_status_content_bottom, "field 'tvStatusContentBottom'", TextView.class);
    target.rlBottomStatusAlphaTop = Utils.findRequiredViewAsType(source, R.id.rl_bottom_status_alpha_top, "field 'rlBottomStatusAlphaTop'", RelativeLayout.class);
    target.rlBottomStatusAlphaContent = Utils.findRequiredViewAsType(source, R.id.rl_bottom_status_alpha_content, "field 'rlBottomStatusAlphaContent'", RelativeLayout.class);
    target.llBaseInfo = Utils.findRequiredViewAsType(source, R.id.ll_base_info, "field 'llBaseInfo'", LinearLayout.class);
    // tvCopy is the only TextView here that gets a click listener; the other text fields are
    // display targets only.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onClick'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvContentLxr = Utils.findRequiredViewAsType(source, R.id.tv_content_lxr, "field 'tvContentLxr'", TextView.class);
    target.llContentLxr = Utils.findRequiredViewAsType(source, R.id.ll_content_lxr, "field 'llContentLxr'", LinearLayout.class);
    target.tvContentLxfs = Utils.findRequiredViewAsType(source, R.id.tv_content_lxfs, "field 'tvContentLxfs'", TextView.class);
    target.llContentLxfs = Utils.findRequiredViewAsType(source, R.id.ll_content_lxfs, "field 'llContentLxfs'", LinearLayout.class);
    target.tvContentDdh = Utils.findRequiredViewAsType(source, R.id.tv_content_ddh, "field 'tvContentDdh'", TextView.class);
    target.llContentDdh = Utils.findRequiredViewAsType(source, R.id.ll_content_ddh, "field 'llContentDdh'", LinearLayout.class);
    target.tvContentZffs = Utils.findRequiredViewAsType(source, R.id.tv_content_zffs, "field 'tvContentZffs'", TextView.class);
    target.llContentZffs = Utils.findRequiredViewAsType(source, R.id.ll_content_zffs, "field 'llContentZffs'", LinearLayout.class);
    target.tvContentXdsj = Utils.findRequiredViewAsType(source, R.id.tv_content_xdsj, "field 'tvContentXdsj'", TextView.class);
    target.llContentXdsj = Utils.findRequiredViewAsType(source, R.id.ll_content_xdsj, "field 'llContentXdsj'", LinearLayout.class);
    target.tvContentBz = Utils.findRequiredViewAsType(source, R.id.tv_content_bz, "field 'tvContentBz'", TextView.class);
    target.llContentBz = Utils.findRequiredViewAsType(source, R.id.ll_content_bz, "field 'llContentBz'", LinearLayout.class);
    target.llRiderName = Utils.findRequiredViewAsType(source, R.id.ll_rider_name, "field 'llRiderName'", LinearLayout.class);
    target.llWatchLive = Utils.findRequiredViewAsType(source, R.id.ll_watch_live, "field 'llWatchLive'", LinearLayout.class);
    // Despite its rl prefix, this field is bound and cast as a LinearLayout, so the layout element
    // with this id must be a LinearLayout or a subclass.
    target.rlDetailContent = Utils.findRequiredViewAsType(source, R.id.rl_detail_content, "field 'rlDetailContent'", LinearLayout.class);
    // Plain findRequiredView with no cast, so any View class satisfies this lookup.
    target.spaceInscroll = Utils.findRequiredView(source, R.id.space_inscroll, "field 'spaceInscroll'");
    target.tvWatchLive = Utils.findRequiredViewAsType(source, R.id.tv_watch_live, "field 'tvWatchLive'", TextView.class);
    target.ivWatchLive = Utils.findRequiredViewAsType(source, R.id.iv_watch_live, "field 'ivWatchLive'", ImageView.class);
    target.tvOrderAlphaLeft = Utils.findRequiredViewAsType(source, R.id.tv_order_alpha_left, "field 'tvOrderAlphaLeft'", TextView.class);
    target.tvOrderAlphaCenter = Utils.findRequiredViewAsType(source, R.id.tv_order_alpha_center, "field 'tvOrderAlphaCenter'", TextView.class);
    target.tvOrderAlphaRight = Utils.findRequiredViewAsType(source, R.id.tv_order_alpha_right, "field 'tvOrderAlphaRight'", TextView.class);
    target.tvOrderMapLeft = Utils.findRequiredViewAsType(source, R.id.tv_order_map_left, "field 'tvOrderMapLeft'", TextView.class);
    target.tvOrderMapCenter = Utils.findRequiredViewAsType(source, R.id.tv_order_map_center, "field 'tvOrderMapCenter'", TextView.class);
    target.tvOrderMapRight = Utils.findRequiredViewAsType(source, R.id.tv_order_map_right, "field 'tvOrderMapRight'", TextView.class);
    target.tvOrderDetailLeft = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_left, "field 'tvOrderDetailLeft'", TextView.class);
    target.tvOrderDetailCenter = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_center, "field 'tvOrderDetailCenter'", TextView.class);
    target.tvOrderDetailRight = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_right, "field 'tvOrderDetailRight'", TextView.class);
    // llShopName is a whole row made clickable, so taps anywhere in it reach onClick with this
    // layout's id rather than the inner tvShopName's id.
    view = Utils.findRequiredView(source, R.id.ll_shop_name, "field 'llShopName' and method 'onClick'");
    target.llShopName = Utils.castView(view, R.id.ll_shop_name, "field 'llShopName'", LinearLayout.class);
    llShopNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_lxfs, "field 'llLxfs' and method 'onClick'");
    target.llLxfs = Utils.castView(view, R.id.ll_lxfs, "field 'llLxfs'", LinearLayout.class);
    llLxfsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvRiderName = Utils.findRequiredViewAsType(source, R.id.tv_rider_name, "field 'tvRiderName'", TextView.class);
    target.tvSendType = Utils.findRequiredViewAsType(source, R.id.tv_send_type, "field 'tvSendType'", TextView.class);
    target.tvArriveTime = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'tvArriveTime'", TextView.class);
    target.tvSendAddr = Utils.findRequiredViewAsType(source, R.id.tv_send_addr, "field 'tvSendAddr'", TextView.class);
    // The last of the eight clickable views; unbind releases exactly these eight listener views.
    view = Utils.findRequiredView(source, R.id.ll_remarks, "field 'llRemarks' and method 'onClick'");
    target.llRemarks = Utils.castView(view, R.id.ll_remarks, "field 'llRemarks'", LinearLayout.class);
    llRemarksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases the view references so the activity no longer points at its view tree and the
   * listeners no longer point at the activity.
   */
  @Override
  public void unbind() {
    OrderDetailAty target = this.target;
    // A second call finds target already null and throws, so callers must keep unbind to a single
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the rest of the work means even a failure below leaves the binding
    // marked as released.
    this.target = null;

    // Every field bound in the constructor is nulled here, so code in the activity that touches
    // one after unbind gets a NullPointerException.
    target.ivBack = null;
    target.tvTitle = null;
    target.rlTop = null;
    target.llDetailContent = null;
    target.scrollView = null;
    target.spcaeTop = null;
    target.map = null;
    target.rlTopTitle = null;
    target.ivMapBack = null;
    target.ivCollection = null;
    target.ivMapCollection = null;
    target.tvStatus = null;
    target.tvTime = null;
    target.tvStatusContent = null;
    target.llBottomStatus = null;
    target.rvMenu = null;
    target.rvPrice = null;
    target.tvPriceAll = null;
    target.llBottom = null;
    target.ivTop1 = null;
    target.llBottomStatusAlpha = null;
    target.tvStatusAlpha = null;
    target.tvTimeAlpha = null;
    target.tvStatusContentAlpha = null;
    target.tvStatusBottom = null;
    target.tvTimeBottom = null;
    target.tvStatusContentBottom = null;
    target.rlBottomStatusAlphaTop = null;
    target.rlBottomStatusAlphaContent = null;
    target.llBaseInfo = null;
    target.tvCopy = null;
    target.tvContentLxr = null;
    target.llContentLxr = null;
    target.tvContentLxfs = null;
    target.llContentLxfs = null;
    target.tvContentDdh = null;
    target.llContentDdh = null;
    target.tvContentZffs = null;
    target.llContentZffs = null;
    target.tvContentXdsj = null;
    target.llContentXdsj = null;
    target.tvContentBz = null;
    target.llContentBz = null;
    target.llRiderName = null;
    target.llWatchLive = null;
    target.rlDetailContent = null;
    target.spaceInscroll = null;
    target.tvWatchLive = null;
    target.ivWatchLive = null;
    target.tvOrderAlphaLeft = null;
    target.tvOrderAlphaCenter = null;
    target.tvOrderAlphaRight = null;
    target.tvOrderMapLeft = null;
    target.tvOrderMapCenter = null;
    target.tvOrderMapRight = null;
    target.tvOrderDetailLeft = null;
    target.tvOrderDetailCenter = null;
    target.tvOrderDetailRight = null;
    target.llShopName = null;
    target.tvShopName = null;
    target.llLxfs = null;
    target.tvRemark = null;
    target.tvRiderName = null;
    target.tvSendType = null;
    target.tvArriveTime = null;
    target.tvSendAddr = null;
    target.llRemarks = null;

    // Each anonymous listener captured target, so removing the listeners drops the last references
    // from the views back to the activity; the local copies are then nulled too.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivMapBackView.setOnClickListener(null);
    ivMapBackView = null;
    ivCollectionView.setOnClickListener(null);
    ivCollectionView = null;
    ivMapCollectionView.setOnClickListener(null);
    ivMapCollectionView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    llShopNameView.setOnClickListener(null);
    llShopNameView = null;
    llLxfsView.setOnClickListener(null);
    llLxfsView = null;
    llRemarksView.setOnClickListener(null);
    llRemarksView = null;
  }
}
