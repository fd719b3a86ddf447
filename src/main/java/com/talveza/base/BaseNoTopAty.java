/*
 * Makes a page draw under a transparent status bar by setting layout flags on the decor view after
 * the base setup has run.
 */
package com.talveza.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

/**
 * 沉浸式页面基类（顶部为图片或地图）：内容延伸到透明状态栏下。
 */
public class BaseNoTopAty extends BaseAty {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // LAYOUT_FULLSCREEN extends content under the status bar, and LAYOUT_STABLE keeps the
        // insets steady as system bars change.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
}
