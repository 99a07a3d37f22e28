// Stand-in for AMap's com.amap.api.maps.CameraUpdateFactory (only zoomTo is used).
package com.amap.api.maps;

public class CameraUpdateFactory {
    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(zoom);
    }
}
