// Stand-in for the AMap SDK's MapView (the map needs its native OpenGL renderer, not served here):
// a plain FrameLayout that draws no map; getMap() gives the AMap that keeps camera and markers; a tap
// goes to the AMap's markers.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final AMap map = new AMap();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP)
            map.tap(event.getX() - getWidth() / 2f, event.getY() - getHeight() / 2f, getResources().getDisplayMetrics().density);
        return true;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }
}
