/*
 * Connects AddAddrAty's fields to views found under a root view and routes their clicks to its
 * onClick. The constructor looks up each view by id and casts it to the field's type. For the nine
 * clickable views it also keeps the view in a private field and sets a DebouncingOnClickListener
 * that forwards the clicked view to target.onClick. unbind reverses this: it nulls every target
 * field, removes each stored listener and drops the stored views. A second unbind throws, because
 * target is already null.
 */
package com.talveza.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveza.R;

public class AddAddrAty_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind clears its fields; a null target marks that unbind has run.
   */
  private AddAddrAty target;

  /**
   * Each of these view fields keeps one clickable view so unbind can remove its listener; this one
   * holds iv_back.
   */
  private View view2131296616;

  private View view2131297209;

  private View view2131297211;

  private View view2131296615;

  private View view2131297208;

  private View view2131297207;

  private View view2131297210;

  private View view2131296742;

  private View view2131296354;

  /**
   * Uses the activity's window decor view as the search root, so setContentView must already have
   * run, as onCreate does before binding.
   */
  public AddAddrAty_ViewBinding(AddAddrAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddAddrAty_ViewBinding(final AddAddrAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error that quotes this description when the id is not found
    // under source, and castView does the same when the view is not of the requested type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296616 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches onClick once. Every clickable view below is wired the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handling are only found and cast, and are not kept in a separate field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_lable_man, "field 'tvLableMan' and method 'onClick'");
    target.tvLableMan = Utils.castView(view, R.id.tv_lable_man, "field 'tvLableMan'", TextView.class);
    view2131297209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lable_woman, "field 'tvLableWoman' and method 'onClick'");
    target.tvLableWoman = Utils.castView(view, R.id.tv_lable_woman, "field 'tvLableWoman'", TextView.class);
    view2131297211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_addr, "field 'ivAddr' and method 'onClick'");
    target.ivAddr = Utils.castView(view, R.id.iv_addr, "field 'ivAddr'", ImageView.class);
    view2131296615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etDetail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'etDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_lable_family, "field 'tvLableFamily' and method 'onClick'");
    target.tvLableFamily = Utils.castView(view, R.id.tv_lable_family, "field 'tvLableFamily'", TextView.class);
    view2131297208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lable_company, "field 'tvLableCompany' and method 'onClick'");
    target.tvLableCompany = Utils.castView(view, R.id.tv_lable_company, "field 'tvLableCompany'", TextView.class);
    view2131297207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lable_school, "field 'tvLableSchool' and method 'onClick'");
    target.tvLableSchool = Utils.castView(view, R.id.tv_lable_school, "field 'tvLableSchool'", TextView.class);
    view2131297210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_del, "field 'llDel' and method 'onClick'");
    target.llDel = Utils.castView(view, R.id.ll_del, "field 'llDel'", LinearLayout.class);
    view2131296742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131296354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTitleBg = Utils.findRequiredViewAsType(source, R.id.rl_title_bg, "field 'rlTitleBg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copying target into a local before nulling the field lets the method clear the field first,
    // so any later call hits the exception.
    AddAddrAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.etName = null;
    target.tvLableMan = null;
    target.tvLableWoman = null;
    target.etPhone = null;
    target.tvAddr = null;
    target.ivAddr = null;
    target.etDetail = null;
    target.tvLableFamily = null;
    target.tvLableCompany = null;
    target.tvLableSchool = null;
    target.llDel = null;
    target.btnCommit = null;
    target.rlTitleBg = null;

    // Removing the listeners drops the views' references to the anonymous listeners, each of which
    // captures target.
    view2131296616.setOnClickListener(null);
    view2131296616 = null;
    view2131297209.setOnClickListener(null);
    view2131297209 = null;
    view2131297211.setOnClickListener(null);
    view2131297211 = null;
    view2131296615.setOnClickListener(null);
    view2131296615 = null;
    view2131297208.setOnClickListener(null);
    view2131297208 = null;
    view2131297207.setOnClickListener(null);
    view2131297207 = null;
    view2131297210.setOnClickListener(null);
    view2131297210 = null;
    view2131296742.setOnClickListener(null);
    view2131296742 = null;
    view2131296354.setOnClickListener(null);
    view2131296354 = null;
  }
}
