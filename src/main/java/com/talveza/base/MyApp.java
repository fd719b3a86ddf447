/*
 * The application class. It keeps a static reference to itself and a shared Gson, sets up the
 * WeChat helper, and listens on the default EventBus for a no-user HTTP event, which logs the user
 * out.
 */
package com.talveza.base;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.talveza.event.HttpEvent;
import com.talveza.helpr.WeChatHelpr;
import com.talveza.utils.MyUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyApp extends Application {

    /**
     * Assigned in onCreate, so getApp and getContext return null before the application is
     * created.
     */
    private static MyApp app;

    /**
     * One Gson shared by the whole app.
     */
    public static Gson mGson = new Gson();

    //启动页走完后为2
    public static int appStatus;

    public static MyApp getApp() {
        return app;
    }

    public static Context getContext() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        WeChatHelpr.init(this);
        // Registered for the life of the process and never unregistered.
        EventBus.getDefault().register(this);
    }

    //用户不存在（HttpConnection发出）：退出登录
    @Subscribe
    public void onHttpEvent(HttpEvent event) {
        // Every other HttpEvent is ignored here.
        if (event == HttpEvent.NO_USER) {
            MyUtils.logOut(this);
        }
    }
}
