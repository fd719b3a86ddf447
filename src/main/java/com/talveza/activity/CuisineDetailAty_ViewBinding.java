/*
 * Looks up the views the cuisine detail screen needs from a root view, stores each one in the
 * matching field of the CuisineDetailAty it is given, and sends clicks from eight of those views
 * to that activity's single onClick(View) method. The constructor does all the lookups and
 * listener wiring at once. It keeps a private reference to each clickable view so that unbind()
 * can later detach its listener. unbind() clears the activity's fields and those listeners, and it
 * works only once per instance: it clears the stored target first, so a second call throws.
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

/**
 * Unbinder exposes unbind() as the one way to release what the constructor set up.
 */
public class CuisineDetailAty_ViewBinding implements Unbinder {
  /**
   * This is the activity being bound. unbind() sets it to null, and that null is what makes a
   * repeated unbind() throw.
   */
  private CuisineDetailAty target;

  /**
   * Each view field below holds one clickable view found in the constructor. It is kept only so
   * that unbind() can remove the listener that view was given.
   */
  private View view2131296613;

  private View view2131297168;

  private View view2131296977;

  private View view2131296976;

  private View view2131295937;

  private View view2131295879;

  private View view2131297487;

  private View view2131296648;

  /**
   * Uses the window's decor view as the search root, so the whole window hierarchy is searched.
   * The activity must already have set its content view, or the required lookups fail.
   */
  public CuisineDetailAty_ViewBinding(CuisineDetailAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public CuisineDetailAty_ViewBinding(final CuisineDetailAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field and method from this
    // description, if the id is absent. A layout missing any of these views therefore fails here
    // rather than later through a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // castView checks that the found view is an ImageView and throws with the field description if
    // it is not.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296613 = view;
    // Every click listener in this constructor forwards to the same target.onClick, so that method
    // must tell the views apart by id. The debouncing listener drops clicks that arrive before the
    // previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the type check for views that only need a
    // field and get no click listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'ivShop'", ImageView.class);
    // ivShopStatus is cast to TextView, not ImageView, so any code using it must treat it as a
    // text view.
    target.ivShopStatus = Utils.findRequiredViewAsType(source, R.id.iv_shop_status, "field 'ivShopStatus'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shop_live_status, "field 'tvShopLiveStatus' and method 'onClick'");
    target.tvShopLiveStatus = Utils.castView(view, R.id.tv_shop_live_status, "field 'tvShopLiveStatus'", TextView.class);
    view2131297168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvCuisineDishes = Utils.findRequiredViewAsType(source, R.id.rv_cuisine_dishes, "field 'rvCuisineDishes'", RecyclerView.class);
    target.rvHotShop = Utils.findRequiredViewAsType(source, R.id.rv_hot_shop, "field 'rvHotShop'", RecyclerView.class);
    target.rvNearShop = Utils.findRequiredViewAsType(source, R.id.rv_near_shop, "field 'rvNearShop'", RecyclerView.class);
    target.tvZhpx = Utils.findRequiredViewAsType(source, R.id.tv_zhpx, "field 'tvZhpx'", TextView.class);
    target.ivZhpx = Utils.findRequiredViewAsType(source, R.id.iv_zhpx, "field 'ivZhpx'", ImageView.class);
    // The ll_zhpx and ll_sdjl containers take the clicks. tvZhpx, ivZhpx, tvSdjl and ivSdjl get
    // fields but no listener of their own.
    view = Utils.findRequiredView(source, R.id.ll_zhpx, "field 'llZhpx' and method 'onClick'");
    target.llZhpx = Utils.castView(view, R.id.ll_zhpx, "field 'llZhpx'", LinearLayout.class);
    view2131296977 = view;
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
    view2131296976 = view;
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
    // tv_reset and tv_sure also route to the one onClick method, so their handling sits beside the
    // back and menu clicks.
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onClick'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    view2131295937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view2131295879 = view;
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
    // The mask view is assigned without a cast, so the field's declared type accepts a plain View.
    view = Utils.findRequiredView(source, R.id.view_menu_mask, "field 'viewMenuMask' and method 'onClick'");
    target.viewMenuMask = view;
    view2131297487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCuisineTop = Utils.findRequiredViewAsType(source, R.id.ll_cuisine_top, "field 'llCuisineTop'", LinearLayout.class);
    target.btv = Utils.findRequiredViewAsType(source, R.id.btv, "field 'btv'", BusinessTypeView.class);
    target.viewBg = Utils.findRequiredViewAsType(source, R.id.view_bg, "field 'viewBg'", LinearLayout.class);
    // rl_shop is bound for its click only and has no target field. view2131296648 is the only
    // reference kept to it, and unbind() needs that reference to detach the listener.
    view = Utils.findRequiredView(source, R.id.rl_shop, "method 'onClick'");
    view2131296648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local before clearing the field, so the rest of the method can still
    // reach the activity after this.target is null.
    CuisineDetailAty target = this.target;
    // A second call throws here rather than touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views; code that reads these
    // fields after unbinding sees null.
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
    target.btv = null;
    target.viewBg = null;

    // Each anonymous listener captured the target. Removing it breaks the link from the view back
    // to the activity, and the view field is then cleared as well.
    view2131296613.setOnClickListener(null);
    view2131296613 = null;
    view2131297168.setOnClickListener(null);
    view2131297168 = null;
    view2131296977.setOnClickListener(null);
    view2131296977 = null;
    view2131296976.setOnClickListener(null);
    view2131296976 = null;
    view2131295937.setOnClickListener(null);
    view2131295937 = null;
    view2131295879.setOnClickListener(null);
    view2131295879 = null;
    view2131297487.setOnClickListener(null);
    view2131297487 = null;
    view2131296648.setOnClickListener(null);
    view2131296648 = null;
  }
}
