// Stand-in for the AMap location SDK's AMapLocation (positioning needs the device and AMap's
// servers): a located point with its province, city and nearest place name.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private final String province, city, poiName;

    AMapLocation(double latitude, double longitude, String province, String city, String poiName) {
        super("lbs");
        setLatitude(latitude);
        setLongitude(longitude);
        this.province = province;
        this.city = city;
        this.poiName = poiName;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getPoiName() {
        return poiName;
    }
}
