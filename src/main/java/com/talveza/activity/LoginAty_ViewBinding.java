/*
 * Connects LoginAty's annotated fields and click handler to the views of its layout, and later
 * releases them. The constructor looks up each required view by id and casts it to the field's
 * type. For the four clickable views it also installs a debouncing listener that forwards to
 * LoginAty.onClick, keeping the view so the listener can be removed. unbind clears every field and
 * listener and may run only once.
 */
package com.talveza.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveza.R;

public class LoginAty_ViewBinding implements Unbinder {
  private LoginAty target;

  /**
   * Kept only so unbind can detach the listeners from these views.
   */
  private View btnCommitClickView;
  private View llWechatClickView;
  private View llQqClickView;
  private View llPhoneClickView;

  public LoginAty_ViewBinding(LoginAty activity) {
    // Uses the window's decor view as the root for all id lookups.
    this(activity, activity.getWindow().getDecorView());
  }

  public LoginAty_ViewBinding(final LoginAty target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type fails with the quoted field description instead of
    // leaving the field null.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitClickView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onClick'");
    target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    llWechatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qq, "field 'llQq' and method 'onClick'");
    target.llQq = Utils.castView(view, R.id.ll_qq, "field 'llQq'", LinearLayout.class);
    llQqClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onClick'");
    target.llPhone = Utils.castView(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    llPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLoginMode = Utils.findRequiredViewAsType(source, R.id.tv_login_mode, "field 'tvLoginMode'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llVWechat = Utils.findRequiredViewAsType(source, R.id.ll_v_wechat, "field 'llVWechat'", LinearLayout.class);
    target.llVQq = Utils.findRequiredViewAsType(source, R.id.ll_v_qq, "field 'llVQq'", LinearLayout.class);
    target.llVPhone = Utils.findRequiredViewAsType(source, R.id.ll_v_phone, "field 'llVPhone'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoginAty target = this.target;
    // A second unbind throws; clearing target first marks this binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.tvPhone = null;
    target.btnCommit = null;
    target.tvTips = null;
    target.llWechat = null;
    target.llQq = null;
    target.llPhone = null;
    target.tvLoginMode = null;
    target.tvTitle = null;
    target.llVWechat = null;
    target.llVQq = null;
    target.llVPhone = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    btnCommitClickView.setOnClickListener(null);
    btnCommitClickView = null;
    llWechatClickView.setOnClickListener(null);
    llWechatClickView = null;
    llQqClickView.setOnClickListener(null);
    llQqClickView = null;
    llPhoneClickView.setOnClickListener(null);
    llPhoneClickView = null;
  }
}
