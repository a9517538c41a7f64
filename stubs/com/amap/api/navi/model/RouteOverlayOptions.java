// Stand-in for the AMap navigation SDK's RouteOverlayOptions: the style of a drawn route.
package com.amap.api.navi.model;

public class RouteOverlayOptions {
    private float lineWidth;

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }
}
