/*
 * Wires the views of the settings screen into the SetAty activity using ButterKnife. The
 * constructor looks up each required view by id, stores it in a field of the activity, and routes
 * clicks on eight of those views to the activity's single onClick method. unbind undoes all of
 * this. It clears the activity's fields and detaches the listeners. It must be called only once
 * per binding.
 */
package com.talveza.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveza.R;
import com.suke.widget.SwitchButton;

/**
 * A binding stays live from construction until unbind, and it references the activity only through
 * target.
 */
public class SetAty_ViewBinding implements Unbinder {
  /**
   * This is non-null while the binding is live. unbind sets it to null, so a second unbind call
   * fails fast.
   */
  private SetAty target;

  /**
   * These views are kept here so unbind can remove their listeners after the activity's own fields
   * have been nulled. Views that only receive a field are not stored here.
   */
  private View ivBackView;
  private View rlMsgReplyView;
  private View rlLivePushView;
  private View rlRecommendView;
  private View rlPhoneView;
  private View rlCleanView;
  private View rlAboutView;
  private View btnLogoutView;

  public SetAty_ViewBinding(SetAty target) {
    // Searching from the window's decor view covers the whole content hierarchy, so this
    // constructor must run after the activity has set its layout.
    this(target, target.getWindow().getDecorView());
  }

  public SetAty_ViewBinding(final SetAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, with this description in the message, if the
    // layout lacks the id. Every id used here must therefore exist in the activity's layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // castView checks that the found view is an ImageView, so the field type and the layout
    // element must agree.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Each listener captures the final target. The debouncing base class ignores rapid repeat
    // clicks, and doClick forwards only those that pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All eight clickable views share this one method, so onClick must tell them apart by the
        // clicked view, for example by its id.
        target.onClick(clicked);
      }
    });
    // Views without a click handler are looked up and cast in one call, and no local reference is
    // kept.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.sbMsgReply = Utils.findRequiredViewAsType(source, R.id.sb_msg_reply, "field 'sbMsgReply'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.rl_msg_reply, "field 'rlMsgReply' and method 'onClick'");
    target.rlMsgReply = Utils.castView(view, R.id.rl_msg_reply, "field 'rlMsgReply'", RelativeLayout.class);
    rlMsgReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.sbLivePush = Utils.findRequiredViewAsType(source, R.id.sb_live_push, "field 'sbLivePush'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.rl_live_push, "field 'rlLivePush' and method 'onClick'");
    target.rlLivePush = Utils.castView(view, R.id.rl_live_push, "field 'rlLivePush'", RelativeLayout.class);
    rlLivePushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.sbRecommend = Utils.findRequiredViewAsType(source, R.id.sb_recommend, "field 'sbRecommend'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.rl_recommend, "field 'rlRecommend' and method 'onClick'");
    target.rlRecommend = Utils.castView(view, R.id.rl_recommend, "field 'rlRecommend'", RelativeLayout.class);
    rlRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_phone, "field 'rlPhone' and method 'onClick'");
    target.rlPhone = Utils.castView(view, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    rlPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvClean = Utils.findRequiredViewAsType(source, R.id.tv_clean, "field 'tvClean'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_clean, "field 'rlClean' and method 'onClick'");
    target.rlClean = Utils.castView(view, R.id.rl_clean, "field 'rlClean'", RelativeLayout.class);
    rlCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "field 'rlAbout' and method 'onClick'");
    target.rlAbout = Utils.castView(view, R.id.rl_about, "field 'rlAbout'", RelativeLayout.class);
    rlAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivAboutPoint = Utils.findRequiredViewAsType(source, R.id.iv_about_point, "field 'ivAboutPoint'", ImageView.class);
    // The logout button follows the same lookup, cast, store and listen sequence as the rows
    // above.
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onClick'");
    target.btnLogout = Utils.castView(view, R.id.btn_logout, "field 'btnLogout'", Button.class);
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SetAty target = this.target;
    // Calling unbind twice reaches this check because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the binding's reference first means the activity is no longer reachable through
    // this object.
    this.target = null;

    // Nulling the activity's view fields stops it from holding the view tree once the screen is
    // torn down.
    target.ivBack = null;
    target.tvTitle = null;
    target.sbMsgReply = null;
    target.rlMsgReply = null;
    target.sbLivePush = null;
    target.rlLivePush = null;
    target.sbRecommend = null;
    target.rlRecommend = null;
    target.tvPhone = null;
    target.rlPhone = null;
    target.tvClean = null;
    target.rlClean = null;
    target.rlAbout = null;
    target.ivAboutPoint = null;
    target.btnLogout = null;

    // The listeners capture the activity, so removing them breaks the view-to-activity link.
    // Nulling the stored view then releases the binding's own reference.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlMsgReplyView.setOnClickListener(null);
    rlMsgReplyView = null;
    rlLivePushView.setOnClickListener(null);
    rlLivePushView = null;
    rlRecommendView.setOnClickListener(null);
    rlRecommendView = null;
    rlPhoneView.setOnClickListener(null);
    rlPhoneView = null;
    rlCleanView.setOnClickListener(null);
    rlCleanView = null;
    rlAboutView.setOnClickListener(null);
    rlAboutView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
  }
}
