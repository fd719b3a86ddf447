/*
 * Looks up the back button, title, three place selectors, invite title and field, and submit
 * button in a WriteNativePlaceAty's layout and assigns them to its fields. Clicks on the back and
 * submit buttons both go to onClick with the clicked view, which switches on its id. unbind nulls
 * every field, detaches both listeners, and throws if it is called a second time.
 */
package com.talveza.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveza.R;
import com.talveza.view.SelNativePlaceView;

public class WriteNativePlaceAty_ViewBinding implements Unbinder {
  private WriteNativePlaceAty target;

  private View ivBackView;

  private View btnIntoView;

  /**
   * The decor view is the lookup root, so this constructor needs the content view to be set
   * already.
   */
  public WriteNativePlaceAty_ViewBinding(WriteNativePlaceAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public WriteNativePlaceAty_ViewBinding(final WriteNativePlaceAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so a renamed or removed view
    // fails at bind time instead of later at use.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so unbind can detach this listener.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.snpvProvince = Utils.findRequiredViewAsType(source, R.id.snpv_province, "field 'snpvProvince'", SelNativePlaceView.class);
    target.snpvCity = Utils.findRequiredViewAsType(source, R.id.snpv_city, "field 'snpvCity'", SelNativePlaceView.class);
    target.snpvArea = Utils.findRequiredViewAsType(source, R.id.snpv_area, "field 'snpvArea'", SelNativePlaceView.class);
    target.tvTitleInvitecode = Utils.findRequiredViewAsType(source, R.id.tv_title_invitecode, "field 'tvTitleInvitecode'", TextView.class);
    target.etInvitecode = Utils.findRequiredViewAsType(source, R.id.et_invitecode, "field 'etInvitecode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_into, "field 'btnInto' and method 'onClick'");
    target.btnInto = Utils.castView(view, R.id.btn_into, "field 'btnInto'", Button.class);
    btnIntoView = view;
    // The debouncing listener ignores a rapid repeat click, so a quick double tap does not trigger
    // commit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WriteNativePlaceAty target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.snpvProvince = null;
    target.snpvCity = null;
    target.snpvArea = null;
    target.tvTitleInvitecode = null;
    target.etInvitecode = null;
    target.btnInto = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnIntoView.setOnClickListener(null);
    btnIntoView = null;
  }
}
