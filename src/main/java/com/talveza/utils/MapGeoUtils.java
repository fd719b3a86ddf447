/*
 * Runs the blocking reverse-geocode query on a new thread for each call, then posts the result
 * back through the activity's runOnUiThread.
 */
package com.talveza.utils;

import android.app.Activity;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;

/**
 * 经纬度转地址（逆地理编码）：子线程查询，主线程回调，失败时回调 null
 */
public class MapGeoUtils {

    public interface Latlng2AddrListener {
        void onGetAddr(RegeocodeAddress addr);
    }

    public static void latlng2addr(Activity activity, LatLng latLng, Latlng2AddrListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                RegeocodeAddress addr = null;
                try {
                    addr = new GeocodeSearch(activity).getFromLocation(new RegeocodeQuery(
                            new LatLonPoint(latLng.latitude, latLng.longitude), 200, GeocodeSearch.AMAP));
                } catch (AMapException e) {
                    e.printStackTrace();
                }
                // Copied into a local because the inner Runnable can only capture effectively
                // final variables, and addr is reassigned inside the try.
                RegeocodeAddress result = addr;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onGetAddr(result);
                    }
                });
            }
        }).start();
    }
}
