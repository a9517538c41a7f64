// Stand-in for the AMap navigation SDK's RouteOverLay: keeps the path and style it is given for a map (draws nothing).
package com.amap.api.navi.view;

import android.content.Context;
import android.graphics.Bitmap;
import com.amap.api.maps.AMap;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.RouteOverlayOptions;

public class RouteOverLay {
    private AMapNaviPath path;

    public RouteOverLay(AMap map, AMapNaviPath path, Context context) {
        this.path = path;
    }

    public AMapNaviPath getAMapNaviPath() {
        return path;
    }

    public void setAMapNaviPath(AMapNaviPath path) {
        this.path = path;
    }

    public void setRouteOverlayOptions(RouteOverlayOptions options) {
    }

    public void showRouteStart(boolean show) {
    }

    public void showRouteEnd(boolean show) {
    }

    public void setLightsVisible(boolean visible) {
    }

    public void setStartPointBitmap(Bitmap bitmap) {
    }

    public void setEndPointBitmap(Bitmap bitmap) {
    }
}
