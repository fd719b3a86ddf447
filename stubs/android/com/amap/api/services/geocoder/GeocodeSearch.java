// Stand-in for the AMap search SDK's GeocodeSearch (AMap's geocoding server can't be had): reverse
// geocoding answers the city of the nearest place in the stand-in's place list (StandInPlaces).
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.StandInPlaces;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    public GeocodeSearch(Context context) {
    }

    public RegeocodeAddress getFromLocation(RegeocodeQuery query) throws AMapException {
        if (query.point == null) throw new AMapException("无效的参数");
        PoiItem nearest = null;
        double best = Double.MAX_VALUE;
        for (PoiItem item : StandInPlaces.ALL) {
            double dLat = item.getLatLonPoint().getLatitude() - query.point.getLatitude();
            double dLng = (item.getLatLonPoint().getLongitude() - query.point.getLongitude())
                    * Math.cos(Math.toRadians(query.point.getLatitude()));
            if (dLat * dLat + dLng * dLng < best) {
                best = dLat * dLat + dLng * dLng;
                nearest = item;
            }
        }
        return new RegeocodeAddress(nearest.getCityName());
    }
}
