/*
 * Wires a WebAty's back button, title text and web view from its layout into the activity's fields
 * and sends back-button clicks to its no-argument onClick. unbind undoes all of this and may only
 * run once per binding.
 */
package com.talveza.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveza.R;
import com.talveza.view.MyWebView;

public class WebAty_ViewBinding implements Unbinder {
  private WebAty target;

  private View ivBackView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  public WebAty_ViewBinding(WebAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebAty_ViewBinding(final WebAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The back button is kept here so unbind can still detach its listener after the target's
    // fields are cleared.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", MyWebView.class);
  }

  @Override
  public void unbind() {
    WebAty target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.webview = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
