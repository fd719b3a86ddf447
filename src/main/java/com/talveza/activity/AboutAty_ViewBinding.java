/*
 * Fills AboutAty's view fields by looking up each id under a root view and casting it to the
 * field's type. The back arrow and the check-version row also get debouncing click listeners that
 * forward to AboutAty.onClick. unbind reverses this by nulling every field and clearing both
 * listeners; it may run only once per instance.
 */
package com.talveza.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveza.R;

public class AboutAty_ViewBinding implements Unbinder {
  private AboutAty target;

  private View ivBackView;

  private View rlCheckVersionView;

  /**
   * The window's decor view serves as the root, so the activity's content view must already be
   * set.
   */
  public AboutAty_ViewBinding(AboutAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutAty_ViewBinding(final AboutAty target, View source) {
    this.target = target;

    View view;
    // A missing id fails here, using the description string to name the field and method involved.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The raw view is kept so unbind can remove its listener later.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tvCheckVersion = Utils.findRequiredViewAsType(source, R.id.tv_check_version, "field 'tvCheckVersion'", TextView.class);
    target.ivCheckPoint = Utils.findRequiredViewAsType(source, R.id.iv_check_point, "field 'ivCheckPoint'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_check_version, "field 'rlCheckVersion' and method 'onClick'");
    target.rlCheckVersion = Utils.castView(view, R.id.rl_check_version, "field 'rlCheckVersion'", RelativeLayout.class);
    rlCheckVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AboutAty target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivLogo = null;
    target.tvVersion = null;
    target.recycler = null;
    target.tvCheckVersion = null;
    target.ivCheckPoint = null;
    target.rlCheckVersion = null;

    // Removing the listeners drops the views' references back to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlCheckVersionView.setOnClickListener(null);
    rlCheckVersionView = null;
  }
}
