// Stand-in for the AMap navigation SDK's AMapNaviViewOptions: settings of the navigation view.
package com.amap.api.navi;

public class AMapNaviViewOptions {
    private boolean layoutVisible = true;

    public boolean isLayoutVisible() {
        return layoutVisible;
    }

    public void setLayoutVisible(boolean visible) {
        layoutVisible = visible;
    }

    /**
     * This setter and every one below it store nothing in this stub, while the SDK applies them to
     * the navigation view.
     */
    public void setAutoLockCar(boolean autoLockCar) {
    }

    public void setLockMapDelayed(long millis) {
    }

    public void setLaneInfoShow(boolean show) {
    }

    public void setEyrieCrossDisplay(boolean show) {
    }

    public void setRealCrossDisplayShow(boolean show) {
    }

    public void setAutoChangeZoom(boolean auto) {
    }

    public void setAfterRouteAutoGray(boolean gray) {
    }

    public void setTrafficLine(boolean show) {
    }

    public void setShowCameraDistance(boolean show) {
    }

    public void setTrafficLayerEnabled(boolean enabled) {
    }
}
