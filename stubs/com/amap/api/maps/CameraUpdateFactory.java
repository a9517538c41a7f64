// Stand-in for the AMap map SDK's CameraUpdateFactory: camera moves to a point or to fit bounds (Web Mercator, 256 px tiles).
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

/**
 * Offers only these two moves, while AMap's factory also offers newLatLng, zoomTo, zoomIn, zoomOut
 * and newCameraPosition.
 */
public final class CameraUpdateFactory {
    private static final float MIN_ZOOM = 3f;
    private static final float MAX_ZOOM = 20f;

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate((current, w, h) -> new CameraPosition(target, clamp(zoom), current.tilt, current.bearing));
    }

    /** Centres the bounds and picks the largest zoom that fits them in the map less the padding on each side. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int paddingPx) {
        return new CameraUpdate((current, w, h) -> {
            double northY = mercatorY(bounds.northeast.latitude);
            double southY = mercatorY(bounds.southwest.latitude);
            double centerLat = Math.toDegrees(Math.atan(Math.sinh((northY + southY) / 2)));
            LatLng center = new LatLng(centerLat, (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
            float zoom = current.zoom;
            int usableW = w - 2 * paddingPx;
            int usableH = h - 2 * paddingPx;
            if (usableW > 0 && usableH > 0) {
                double spanX = (bounds.northeast.longitude - bounds.southwest.longitude) / 360.0;
                double spanY = (northY - southY) / (2 * Math.PI);
                double zoomX = spanX > 0 ? log2(usableW / (256 * spanX)) : MAX_ZOOM;
                double zoomY = spanY > 0 ? log2(usableH / (256 * spanY)) : MAX_ZOOM;
                zoom = clamp((float) Math.min(zoomX, zoomY));
            }
            return new CameraPosition(center, zoom, current.tilt, current.bearing);
        });
    }

    private static double mercatorY(double latitude) {
        double rad = Math.toRadians(latitude);
        return Math.log(Math.tan(Math.PI / 4 + rad / 2));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }

    private static float clamp(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }
}
