/*
 * Connects UsualBuyAty's four view fields from a root view and routes back-icon clicks to its
 * no-argument onClick; unbind clears the fields and removes that listener. Only iv_back gets a
 * listener, so only that view is saved for unbind.
 */
package com.talveza.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talveza.R;

public class UsualBuyAty_ViewBinding implements Unbinder {
    private UsualBuyAty target;

    private View view2131296616;

    @UiThread
    public UsualBuyAty_ViewBinding(UsualBuyAty target) {
        // The one-argument form searches the activity's window decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UsualBuyAty_ViewBinding(final UsualBuyAty target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131296616 = view;
        // The debouncing listener drops a click that follows too soon on another, so a quick
        // double tap calls finish only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UsualBuyAty target = this.target;
        // unbind works once: target is cleared before the fields, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.recycler = null;
        target.swipe = null;

        // The saved view is needed because the ivBack field was just set to null.
        view2131296616.setOnClickListener(null);
        view2131296616 = null;
    }
}
