// Stand-in for the AMap SDK's AMap (the map needs its native OpenGL renderer, not served here): it
// draws nothing; it keeps the camera and the markers as state, and hands a tap on a marker's icon
// (anchored at its bottom centre, placed by the camera's Web Mercator scale) to the click listener.
package com.amap.api.maps;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class AMap {
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition cameraPosition;
    private OnMarkerClickListener markerClickListener;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.position;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** A tap dx, dy pixels from the map's centre. */
    void tap(float dx, float dy, float density) {
        if (markerClickListener == null || cameraPosition == null) return;
        double lat = cameraPosition.target.latitude, cos = Math.cos(Math.toRadians(lat));
        double pxPerMetre = 256 * density * Math.pow(2, cameraPosition.zoom) / (40075016.686 * cos);
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker m = markers.get(i);
            double x = (m.getPosition().longitude - cameraPosition.target.longitude) * 111320 * cos * pxPerMetre;
            double y = -(m.getPosition().latitude - lat) * 110574 * pxPerMetre;
            BitmapDescriptor icon = m.getIcon();
            if (Math.abs(dx - x) <= icon.getWidth() / 2.0 && dy <= y && dy >= y - icon.getHeight()) {
                markerClickListener.onMarkerClick(m);
                return;
            }
        }
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }
}
