// Stand-in for the AMap location SDK's AMapLocationClient (positioning needs the device and AMap's
// servers): startLocation reports, once and on the main thread, the device location given by
// these Java system properties (e.g. -Dstub.location.lat=39.9 on the JVM that runs the app):
// stub.location.lat, stub.location.lng, stub.location.province, stub.location.city,
// stub.location.poi; defaults 31.230416, 121.473701, 上海市, 上海市, 人民广场.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        AMapLocation location = new AMapLocation(
                Double.parseDouble(System.getProperty("stub.location.lat", "31.230416")),
                Double.parseDouble(System.getProperty("stub.location.lng", "121.473701")),
                System.getProperty("stub.location.province", "上海市"),
                System.getProperty("stub.location.city", "上海市"),
                System.getProperty("stub.location.poi", "人民广场"));
        handler.post(() -> listener.onLocationChanged(location));
    }

    public void stopLocation() {
        handler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
