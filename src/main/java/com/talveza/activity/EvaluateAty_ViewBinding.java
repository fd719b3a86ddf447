/*
 * Finds the rating screen's views in a root view and stores them in the matching fields of the
 * EvaluateAty it is given. Clicks on the back button, the submit button and the photo-picker row
 * are sent to that activity's onClick(View). A reference to each of those three clickable views is
 * kept, so unbind() can detach their listeners after clearing the activity's fields. unbind()
 * works once; it clears the stored target first, so a second call throws.
 */
package com.talveza.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveza.R;
import com.talveza.view.StarCommentClickView;
import com.suke.widget.SwitchButton;

public class EvaluateAty_ViewBinding implements Unbinder {
  private EvaluateAty target;

  private View view2131296613;

  private View view2131296354;

  private View view2131296969;

  /**
   * Searches the whole window from its decor view, so the activity's content view must already be
   * set.
   */
  public EvaluateAty_ViewBinding(EvaluateAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluateAty_ViewBinding(final EvaluateAty target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException with the given description if the id is
    // missing from the layout. Each typed lookup also throws if the view has a different type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296613 = view;
    // All three listeners forward to target.onClick, which switches on the view id, and the
    // debouncing listener drops clicks that arrive before the previous one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.sccvRider = Utils.findRequiredViewAsType(source, R.id.sccv_rider, "field 'sccvRider'", StarCommentClickView.class);
    target.sccvAll = Utils.findRequiredViewAsType(source, R.id.sccv_all, "field 'sccvAll'", StarCommentClickView.class);
    target.sccvPacking = Utils.findRequiredViewAsType(source, R.id.sccv_packing, "field 'sccvPacking'", StarCommentClickView.class);
    target.sccvTaste = Utils.findRequiredViewAsType(source, R.id.sccv_taste, "field 'sccvTaste'", StarCommentClickView.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    target.sbMsgReply = Utils.findRequiredViewAsType(source, R.id.sb_msg_reply, "field 'sbMsgReply'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131296354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sel_img, "field 'rlSelImg' and method 'onClick'");
    target.rlSelImg = Utils.castView(view, R.id.rl_sel_img, "field 'rlSelImg'", RelativeLayout.class);
    view2131296969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etEvaluate = Utils.findRequiredViewAsType(source, R.id.et_evaluate, "field 'etEvaluate'", EditText.class);
    target.etEvaluateCount = Utils.findRequiredViewAsType(source, R.id.et_evaluate_count, "field 'etEvaluateCount'", TextView.class);
  }

  @Override
  public void unbind() {
    // Keeps a local copy because this.target is cleared next, and that cleared value is what makes
    // a second unbind throw.
    EvaluateAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.sccvRider = null;
    target.sccvAll = null;
    target.sccvPacking = null;
    target.sccvTaste = null;
    target.rvImg = null;
    target.sbMsgReply = null;
    target.btnCommit = null;
    target.rlSelImg = null;
    target.etEvaluate = null;
    target.etEvaluateCount = null;

    // Detaching the listeners drops their captured reference to the activity; each view field is
    // then cleared.
    view2131296613.setOnClickListener(null);
    view2131296613 = null;
    view2131296354.setOnClickListener(null);
    view2131296354 = null;
    view2131296969.setOnClickListener(null);
    view2131296969 = null;
  }
}
