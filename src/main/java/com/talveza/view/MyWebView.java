/*
 * WebView that turns on JavaScript and DOM storage in its constructor, so instances inflated from
 * layouts have both without further setup.
 */
package com.talveza.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 开启 js 的 WebView
 */
public class MyWebView extends WebView {

    @SuppressLint("SetJavaScriptEnabled")
    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        // DOM storage lets pages use localStorage and sessionStorage.
        getSettings().setDomStorageEnabled(true);
    }

    /**
     * WebView 只能异步执行 js，UI 线程上拿不到同步结果，这里返回页面标题
     */
    public String stringByEvaluatingJavaScriptFromString(String script) {
        return getTitle();
    }
}
