/*
 * Connects UsuaAddrAty's annotated view fields and click handler to views found under a given
 * root, and undoes that in unbind. The constructor looks up each required view by id and casts it
 * into the matching field. For the four clickable views it also keeps a reference and installs a
 * DebouncingOnClickListener that forwards to target.onClick. unbind nulls the fields, detaches
 * those listeners and drops the saved views.
 */
package com.talveza.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveza.R;

public class UsuaAddrAty_ViewBinding implements Unbinder {
    private UsuaAddrAty target;

    /**
     * Kept only so unbind can remove the click listener from each clickable view after the
     * target's fields are cleared.
     */
    private View view2131296616;
    private View view2131296759;
    private View view2131296697;
    private View view2131296966;

    @UiThread
    public UsuaAddrAty_ViewBinding(UsuaAddrAty target) {
        // The one-argument form searches the activity's window decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UsuaAddrAty_ViewBinding(final UsuaAddrAty target, View source) {
        this.target = target;

        View view;
        // The description string is what ButterKnife reports if the id is missing or the view has
        // the wrong type.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131296616 = view;
        // The debouncing listener ignores clicks that arrive too soon after another, so one tap
        // gives one onClick and one posted address event.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_locattion, "field 'llLocattion' and method 'onClick'");
        target.llLocattion = Utils.castView(view, R.id.ll_locattion, "field 'llLocattion'", LinearLayout.class);
        view2131296759 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        target.etCity = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'etCity'", EditText.class);
        view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onClick'");
        target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
        view2131296966 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        target.rvLetter = Utils.findRequiredViewAsType(source, R.id.rv_letter, "field 'rvLetter'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_x, "field 'ivX' and method 'onClick'");
        target.ivX = Utils.castView(view, R.id.iv_x, "field 'ivX'", ImageView.class);
        view2131296697 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UsuaAddrAty target = this.target;
        // unbind works once: target is cleared first, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.llLocattion = null;
        target.tvLocation = null;
        target.etCity = null;
        target.rlSearch = null;
        target.rvContent = null;
        target.rvLetter = null;
        target.ivX = null;

        // The saved views are used here because the target's fields were nulled above.
        view2131296616.setOnClickListener(null);
        view2131296616 = null;
        view2131296759.setOnClickListener(null);
        view2131296759 = null;
        view2131296966.setOnClickListener(null);
        view2131296966 = null;
        view2131296697.setOnClickListener(null);
        view2131296697 = null;
    }
}
