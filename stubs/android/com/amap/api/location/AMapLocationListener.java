// Stand-in for the AMap location SDK's AMapLocationListener (positioning needs the device and AMap's servers).
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
