/*
 * Base activity for the app's pages. It records each page in ActivityStashManager for its whole
 * life and registers it with the default EventBus only when one of its public methods has
 * @Subscribe. It also adds small helpers that return this as an activity or context, and one that
 * hides the soft keyboard.
 */
package com.talveza.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * 页面基类：有@Subscribe方法的页面自动注册EventBus，并记入ActivityStashManager。
 */
public class BaseAty extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added before any subclass onCreate code runs, and removed again in onDestroy.
        ActivityStashManager.getInstance().addActivity(this);
        if (hasSubscribe()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered check keeps pages that were never registered from calling unregister.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        ActivityStashManager.getInstance().removeActivity(this);
    }

    //EventBus注册没有@Subscribe方法的类会抛异常
    private boolean hasSubscribe() {
        // getMethods returns only public methods, inherited ones included, so a @Subscribe handler
        // must be public to trigger registration.
        for (Method method : getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }

    /**
     * This and the two methods below all return this, so code written against fragments or views
     * can be used unchanged.
     */
    public Activity getActivity() {
        return this;
    }

    public Context getContext() {
        return this;
    }

    public Context getcontext() {
        return this;
    }

    //隐藏软键盘
    public void hideInput() {
        // With nothing focused, the decor view's window token is used, so hiding still works.
        View view = getCurrentFocus() != null ? getCurrentFocus() : getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
