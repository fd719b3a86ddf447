/*
 * Formats the straight-line distance between two coordinates, computed by AMapUtils.
 */
package com.talveza.utils;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

public class MapUtils {
    /**
     * 两点直线距离，1000米以上用km，如 850m、1.53km
     */
    public static String getDistanceStr(double lat1, double lng1, double lat2, double lng2) {
        double distance = AMapUtils.calculateLineDistance(new LatLng(lat1, lng1), new LatLng(lat2, lng2));
        // The comparison is strictly greater, so exactly 1000 m stays in metres, while 1530 m
        // becomes 1.53 before formatting.
        if (distance > 1000) {
            return DoubleUtils.toTwoDouble(distance / 1000) + "km";
        }
        return DoubleUtils.toTwoDouble(distance) + "m";
    }
}
