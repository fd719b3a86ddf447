/*
 * Connects TxPullAty's annotated fields to their views in the layout and routes clicks on six of
 * them to target.onClick: shop image, shop row, collect, collected, close and report. Each
 * clickable view is kept in its own field so that unbind can later detach its listener. unbind
 * nulls the target's view fields and these references, and it may be called only once.
 */
package com.talveza.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveza.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TxPullAty_ViewBinding implements Unbinder {
  private TxPullAty target;

  private View view7f0901a1;

  private View view7f090214;

  private View view7f090394;

  private View view7f090395;

  private View view7f0901b9;

  private View view7f090198;

  /**
   * Uses the window's decor view as the search root, so every lookup covers the whole activity
   * layout.
   */
  public TxPullAty_ViewBinding(TxPullAty target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView and findRequiredViewAsType throw if an id is absent from the layout, naming
   * the field from the description string, so a layout missing any of these views fails here at
   * bind time.
   */
  public TxPullAty_ViewBinding(final TxPullAty target, View source) {
    this.target = target;

    View view;
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", TXCloudVideoView.class);
    // A view that is both a field and a click source is looked up once, then cast and given its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_shop, "field 'ivShop' and method 'onClick'");
    target.ivShop = Utils.castView(view, R.id.iv_shop, "field 'ivShop'", ImageView.class);
    view7f0901a1 = view;
    // DebouncingOnClickListener suppresses repeated clicks delivered in quick succession, so a
    // double tap calls target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNameShop = Utils.findRequiredViewAsType(source, R.id.tv_name_shop, "field 'tvNameShop'", TextView.class);
    target.tvWatchCount = Utils.findRequiredViewAsType(source, R.id.tv_watch_count, "field 'tvWatchCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shop, "field 'llShop' and method 'onClick'");
    target.llShop = Utils.castView(view, R.id.ll_shop, "field 'llShop'", LinearLayout.class);
    view7f090214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collection, "field 'tvCollection' and method 'onClick'");
    target.tvCollection = Utils.castView(view, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    view7f090394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_x, "field 'ivX' and method 'onClick'");
    target.ivX = Utils.castView(view, R.id.iv_x, "field 'ivX'", ImageView.class);
    view7f0901b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etSendMsg = Utils.findRequiredViewAsType(source, R.id.et_send_msg, "field 'etSendMsg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_report, "field 'ivReport' and method 'onClick'");
    target.ivReport = Utils.castView(view, R.id.iv_report, "field 'ivReport'", ImageView.class);
    view7f090198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvMsg = Utils.findRequiredViewAsType(source, R.id.rv_msg, "field 'rvMsg'", RecyclerView.class);
    target.rvInout = Utils.findRequiredViewAsType(source, R.id.rv_inout, "field 'rvInout'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_collection_finish, "field 'tvCollectionFinish' and method 'onClick'");
    target.tvCollectionFinish = Utils.castView(view, R.id.tv_collection_finish, "field 'tvCollectionFinish'", TextView.class);
    view7f090395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSend = Utils.findRequiredViewAsType(source, R.id.ll_send, "field 'llSend'", LinearLayout.class);
  }

  /**
   * The target is cleared first, so a second call throws instead of repeating the work. Removing
   * the six listeners ensures those views no longer reference the activity.
   */
  @Override
  public void unbind() {
    TxPullAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.ivShop = null;
    target.tvNameShop = null;
    target.tvWatchCount = null;
    target.llShop = null;
    target.tvCollection = null;
    target.ivX = null;
    target.etSendMsg = null;
    target.ivReport = null;
    target.rvMsg = null;
    target.rvInout = null;
    target.tvCollectionFinish = null;
    target.llSend = null;

    view7f0901a1.setOnClickListener(null);
    view7f0901a1 = null;
    view7f090214.setOnClickListener(null);
    view7f090214 = null;
    view7f090394.setOnClickListener(null);
    view7f090394 = null;
    view7f090395.setOnClickListener(null);
    view7f090395 = null;
    view7f0901b9.setOnClickListener(null);
    view7f0901b9 = null;
    view7f090198.setOnClickListener(null);
    view7f090198 = null;
  }
}
