/*
 * Attaches LoginCodeAty's back icon, title, ccv and reading text to its fields by id, and forwards
 * clicks on the back icon and the reading text to the activity's onClick. Unbind clears all four
 * fields and both listeners and refuses a second call.
 */
package com.talveza.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveza.R;
import com.talveza.view.CustomerCodeView;

public class LoginCodeAty_ViewBinding implements Unbinder {
  private LoginCodeAty target;

  private View ivBackView;

  private View tvReadingView;

  /**
   * Searches from the window's decor view, so it must run after the activity's content view is
   * set.
   */
  public LoginCodeAty_ViewBinding(LoginCodeAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginCodeAty_ViewBinding(final LoginCodeAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Bound as a CustomerCodeView; a view of another type under that id fails the cast, and the
    // error names the field.
    target.ccv = Utils.findRequiredViewAsType(source, R.id.ccv, "field 'ccv'", CustomerCodeView.class);
    view = Utils.findRequiredView(source, R.id.tv_reading, "field 'tvReading' and method 'onClick'");
    target.tvReading = Utils.castView(view, R.id.tv_reading, "field 'tvReading'", TextView.class);
    tvReadingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginCodeAty target = this.target;
    // A second unbind throws rather than touching the listener views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ccv = null;
    target.tvReading = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvReadingView.setOnClickListener(null);
    tvReadingView = null;
  }
}
