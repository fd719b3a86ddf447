/*
 * Base fragment that inflates a layout, hands the root view to the subclass, and can optionally
 * register with the default EventBus for the life of its view. Subclasses supply the layout id and
 * the setup hook; registration happens in onCreateView and unregistration in onDestroyView.
 */
package com.talveza.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends Fragment {

    /**
     * Set in onCreateView; findViewById below depends on it, so it only works after the view is
     * created.
     */
    private View rootView;

    protected abstract int getViewLayout();

    //布局加载后调用
    protected abstract void injectFragment(View rootView);

    /**
     * Subclasses return true to be registered; the same answer must hold in onCreateView and
     * onDestroyView.
     */
    protected boolean needRegisterEventBus() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getViewLayout(), container, false);
        // Setup runs before registration, so no event reaches the fragment before its views are
        // wired.
        injectFragment(rootView);
        if (needRegisterEventBus()) {
            EventBus.getDefault().register(this);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the registration in onCreateView, so a fragment whose view is recreated
        // registers again.
        if (needRegisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    public <T extends View> T findViewById(int id) {
        // Searches only this fragment's own layout, not the activity's.
        return rootView.findViewById(id);
    }
}
