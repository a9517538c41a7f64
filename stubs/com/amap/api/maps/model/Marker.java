// Stand-in for the AMap map SDK's Marker: a marker the code put on the map (no drawing).
package com.amap.api.maps.model;

import com.amap.api.maps.model.animation.Animation;

public final class Marker {
    private LatLng position;
    private final BitmapDescriptor icon;
    private final float zIndex;
    private Animation animation;
    private boolean animating;

    public Marker(MarkerOptions options) {
        this.position = options.position;
        this.icon = options.icon;
        this.zIndex = options.zIndex;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    /**
     * Only records that an animation was set, while AMap's marker plays it on the map.
     */
    public boolean startAnimation() {
        animating = animation != null;
        return animating;
    }

    public boolean isAnimating() {
        return animating;
    }
}
