// Stand-in for AMap search SDK's com.amap.api.services.core.PoiItem: one place found by PoiSearch (from the
// stand-in's POI file, stubs/amap/pois.txt).
package com.amap.api.services.core;

public class PoiItem {
    private final String title;
    private final String snippet;
    private final String cityName;

    public PoiItem(String title, String snippet, String cityName) {
        this.title = title;
        this.snippet = snippet;
        this.cityName = cityName;
    }

    /** The place's name. */
    public String getTitle() {
        return title;
    }

    /** The place's address. */
    public String getSnippet() {
        return snippet;
    }

    public String getCityName() {
        return cityName;
    }
}
