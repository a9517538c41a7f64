// Stand-in for the AMap search SDK's PoiItemV2: one place found by a POI search.
package com.amap.api.services.core;

public class PoiItemV2 {
    private String title;
    private String snippet;
    private String cityName;
    private LatLonPoint latLonPoint;

    public PoiItemV2(String title, String snippet, String cityName, LatLonPoint latLonPoint) {
        this.title = title;
        this.snippet = snippet;
        this.cityName = cityName;
        this.latLonPoint = latLonPoint;
    }

    public String getTitle() {
        return title;
    }

    /** The address. */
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
