// Stand-in for AMap's com.amap.api.maps.CameraUpdate: a change of the map camera (only a zoom level here).
package com.amap.api.maps;

public class CameraUpdate {
    private final float zoom;

    CameraUpdate(float zoom) {
        this.zoom = zoom;
    }

    float zoom() {
        return zoom;
    }
}
