// Stand-in for the AMap search SDK's RegeocodeQuery (AMap's geocoding server can't be had): the
// point to look up (the stand-in ignores radius and coordinate type; it takes the nearest place).
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    final LatLonPoint point;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
    }
}
