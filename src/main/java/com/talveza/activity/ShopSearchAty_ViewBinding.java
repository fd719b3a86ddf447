/*
 * Binds the store search screen's layout into a ShopSearchAty. The constructor finds 23 views by
 * id under a root view and casts each to its declared type. Five of them also get click listeners
 * that forward to the activity's single onClick: the back arrow, the cancel button, the in-range
 * row, the delete icon and the commit text. A missing id or a view of the wrong type throws during
 * construction, so the activity's layout must contain every one of them. unbind undoes all of this
 * exactly once: it clears the target, nulls all 23 fields and detaches the five listeners. Calling
 * it again throws.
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
import com.talveza.view.SearchView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ShopSearchAty_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; null is how a repeated unbind is detected.
   */
  private ShopSearchAty target;

  /**
   * This field and the next four keep the clickable views apart from the target's fields, because
   * unbind nulls those fields before detaching the listeners.
   */
  private View ivBackView;

  private View btnCancelView;

  private View rlInrangeView;

  private View ivDelView;

  private View tvCommitView;

  /**
   * The decor view as root means the ids are looked up in the activity's whole window.
   */
  public ShopSearchAty_ViewBinding(ShopSearchAty target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is final so the anonymous listeners below can capture it and call its onClick.
   */
  public ShopSearchAty_ViewBinding(final ShopSearchAty target, View source) {
    this.target = target;

    View view;
    // When the id is missing, the exception message carries this text, naming both the field and
    // the click method.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // castView throws if the found view is not an ImageView, so a layout change to another widget
    // type fails here.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Every listener forwards the clicked view unchanged; onClick has to switch on the view's id.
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
    // Plain lookups like this one bind a field with no listener.
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_inrange, "field 'rlInrange' and method 'onClick'");
    target.rlInrange = Utils.castView(view, R.id.rl_inrange, "field 'rlInrange'", RelativeLayout.class);
    rlInrangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rlOutrange is bound without a listener, so taps on it do not reach onClick, unlike
    // rlInrange.
    target.rlOutrange = Utils.findRequiredViewAsType(source, R.id.rl_outrange, "field 'rlOutrange'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onClick'");
    target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
    ivDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvResult = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'rvResult'", RecyclerView.class);
    target.rlResult = Utils.findRequiredViewAsType(source, R.id.rl_result, "field 'rlResult'", RelativeLayout.class);
    target.llChangeAddr = Utils.findRequiredViewAsType(source, R.id.ll_change_addr, "field 'llChangeAddr'", LinearLayout.class);
    target.tvOutrangeContent = Utils.findRequiredViewAsType(source, R.id.tv_outrange_content, "field 'tvOutrangeContent'", TextView.class);
    target.rlBuyInfo = Utils.findRequiredViewAsType(source, R.id.rl_buy_info, "field 'rlBuyInfo'", RelativeLayout.class);
    target.ivPot = Utils.findRequiredViewAsType(source, R.id.iv_pot, "field 'ivPot'", ImageView.class);
    target.llPriceSel = Utils.findRequiredViewAsType(source, R.id.ll_price_sel, "field 'llPriceSel'", LinearLayout.class);
    target.tvChangeAddr = Utils.findRequiredViewAsType(source, R.id.tv_change_addr, "field 'tvChangeAddr'", TextView.class);
    // tvCommit is a TextView, yet it gets a click listener like the buttons.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceNosel = Utils.findRequiredViewAsType(source, R.id.tv_price_nosel, "field 'tvPriceNosel'", TextView.class);
    target.tvSendPrice = Utils.findRequiredViewAsType(source, R.id.tv_send_price, "field 'tvSendPrice'", TextView.class);
    // This and tflHistory are tag flow layouts from the flowlayout library, typed as
    // TagFlowLayout.
    target.tflHot = Utils.findRequiredViewAsType(source, R.id.tfl_hot, "field 'tflHot'", TagFlowLayout.class);
    target.tflHistory = Utils.findRequiredViewAsType(source, R.id.tfl_history, "field 'tflHistory'", TagFlowLayout.class);
    target.llBottomPrice = Utils.findRequiredViewAsType(source, R.id.ll_bottom_price, "field 'llBottomPrice'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopSearchAty target = this.target;
    // Second and later calls stop here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity's views be collected even if this binding object is
    // still referenced.
    target.ivBack = null;
    target.searchView = null;
    target.btnCancel = null;
    target.llSearch = null;
    target.rlInrange = null;
    target.rlOutrange = null;
    target.ivDel = null;
    target.rvResult = null;
    target.rlResult = null;
    target.llChangeAddr = null;
    target.tvOutrangeContent = null;
    target.rlBuyInfo = null;
    target.ivPot = null;
    target.llPriceSel = null;
    target.tvChangeAddr = null;
    target.tvCommit = null;
    target.tvCount = null;
    target.tvPrice = null;
    target.tvPriceNosel = null;
    target.tvSendPrice = null;
    target.tflHot = null;
    target.tflHistory = null;
    target.llBottomPrice = null;

    // The listeners are removed through the locally held views, since the target's fields are
    // already null at this point.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    rlInrangeView.setOnClickListener(null);
    rlInrangeView = null;
    ivDelView.setOnClickListener(null);
    ivDelView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
