// Stand-in for the AMap SDK's UiSettings (a renderer; not served here): the map's control switches.
package com.amap.api.maps;

public final class UiSettings {
    private boolean zoomControlsEnabled = true;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }
}
