/*
 * Wires the address-entry screen's views to fields of WriteUrlAddrAty and routes clicks on the
 * back icon, the reset button and the commit button to its one onClick method. The constructor
 * looks up each view under a root view and assigns it to the activity's field. It also keeps the
 * three clickable views so that unbind can later detach their listeners. Binding has to happen
 * after the activity's layout is set, and unbind may run only once.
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

public class WriteUrlAddrAty_ViewBinding implements Unbinder {
  private WriteUrlAddrAty target;

  private View view7f090168;

  private View view7f090071;

  private View view7f090062;

  public WriteUrlAddrAty_ViewBinding(WriteUrlAddrAty target) {
    // With only the activity given, lookup starts at the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WriteUrlAddrAty_ViewBinding(final WriteUrlAddrAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090168 = view;
    // The debouncing listener suppresses a repeated click that arrives before the previous one has
    // finished dispatching.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etUrl = Utils.findRequiredViewAsType(source, R.id.et_url, "field 'etUrl'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'onClick'");
    target.btnReset = Utils.castView(view, R.id.btn_reset, "field 'btnReset'", Button.class);
    view7f090071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view7f090062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WriteUrlAddrAty target = this.target;
    // A second unbind call fails here, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.etUrl = null;
    target.btnReset = null;
    target.btnCommit = null;

    // Listeners are removed from the kept views, since the activity's fields were already nulled
    // above.
    view7f090168.setOnClickListener(null);
    view7f090168 = null;
    view7f090071.setOnClickListener(null);
    view7f090071 = null;
    view7f090062.setOnClickListener(null);
    view7f090062 = null;
  }
}
