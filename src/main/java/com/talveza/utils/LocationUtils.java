/*
 * One-shot location lookup: each call builds a new client on the application context, then stops
 * and destroys it on its first callback.
 */
package com.talveza.utils;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;

/**
 * 高德单次定位，结果在主线程回调
 */
public class LocationUtils {

    public interface OnLocataionListener {
        void onLocation(AMapLocation LocaitonInfo);
    }

    public void getlocation(Context context, OnLocataionListener listener) {
        AMapLocationClient client = new AMapLocationClient(context.getApplicationContext());
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // The client is stopped and destroyed before notifying, so each getlocation call
                // delivers a single result. The AMapLocation is passed on as received, with no
                // error check here.
                client.stopLocation();
                client.onDestroy();
                listener.onLocation(aMapLocation);
            }
        });
        client.startLocation();
    }
}
