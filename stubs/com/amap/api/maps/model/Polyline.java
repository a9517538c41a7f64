// Stand-in for the AMap map SDK's Polyline: a line the code put on the map (no drawing).
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final List<LatLng> points;
    private final float width;
    private final float zIndex;
    private final BitmapDescriptor texture;

    public Polyline(PolylineOptions options) {
        this.points = new ArrayList<>(options.points);
        this.width = options.width;
        this.zIndex = options.zIndex;
        this.texture = options.useTexture ? options.customTexture : null;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public float getWidth() {
        return width;
    }

    public float getZIndex() {
        return zIndex;
    }

    public BitmapDescriptor getCustomTexture() {
        return texture;
    }
}
