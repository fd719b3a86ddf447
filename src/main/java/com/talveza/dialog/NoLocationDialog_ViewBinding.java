/*
 * Binds the four text views of a NoLocationDialog from a view tree and clears them again on
 * unbind. The one-argument constructor searches the dialog window's decor view.
 */
package com.talveza.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talveza.R;

public class NoLocationDialog_ViewBinding implements Unbinder {
  private NoLocationDialog target;

  @UiThread
  public NoLocationDialog_ViewBinding(NoLocationDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoLocationDialog_ViewBinding(NoLocationDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is absent or has another type; the quoted field name
    // identifies the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvTodo = Utils.findRequiredViewAsType(source, R.id.tv_todo, "field 'tvTodo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoLocationDialog target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvCancel = null;
    target.tvTodo = null;
  }
}
