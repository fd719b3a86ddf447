// Stand-in for the AMap search SDK's PoiItem (search needs AMap's servers): one place of the
// stand-in's place list (StandInPlaces): name, address, city and point.
package com.amap.api.services.core;

public class PoiItem {
    private final String title, snippet, cityName;
    private final LatLonPoint latLonPoint;

    PoiItem(String title, String snippet, String cityName, double latitude, double longitude) {
        this.title = title;
        this.snippet = snippet;
        this.cityName = cityName;
        latLonPoint = new LatLonPoint(latitude, longitude);
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getCityName() {
        return cityName;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }
}
