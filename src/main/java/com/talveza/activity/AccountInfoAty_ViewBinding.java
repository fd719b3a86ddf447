/*
 * Connects AccountInfoAty's annotated fields and click handler to the views of its layout: the
 * constructors look up each required view by id, assign it to the activity, and route clicks on
 * the back icon and the avatar row to target.onClick through a debouncing listener. unbind clears
 * those fields and listeners and may be called only once.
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
import com.talveza.view.CircleImageView;

public class AccountInfoAty_ViewBinding implements Unbinder {
  private AccountInfoAty target;

  private View ivBackView;

  private View rlChangeHeadView;

  public AccountInfoAty_ViewBinding(AccountInfoAty target) {
    // Without an explicit source view, lookups run against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AccountInfoAty_ViewBinding(final AccountInfoAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method in the given text, when the id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The clickable views are kept so that unbind can remove their listeners.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_change_head, "field 'rlChangeHead' and method 'onClick'");
    target.rlChangeHead = Utils.castView(view, R.id.rl_change_head, "field 'rlChangeHead'", RelativeLayout.class);
    rlChangeHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AccountInfoAty target = this.target;
    // A second unbind throws, since target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivHead = null;
    target.rlChangeHead = null;
    target.recycler = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlChangeHeadView.setOnClickListener(null);
    rlChangeHeadView = null;
  }
}
