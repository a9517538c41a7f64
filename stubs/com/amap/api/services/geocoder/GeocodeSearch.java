// Stand-in for the AMap search SDK's GeocodeSearch: reverse geocoding against the stand-in's place list (Places):
// the nearest place within the query's radius becomes the address (its name the building, its address the
// formatted address); none gives a result without an address. Answers arrive on the main thread.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        LatLonPoint point = query.getPoint();
        Places.Place nearest = null;
        double best = query.getRadius();
        for (Places.Place place : Places.all()) {
            double d = AMapUtils.calculateLineDistance(new LatLng(point.getLatitude(), point.getLongitude()),
                    new LatLng(place.latitude, place.longitude));
            if (d <= best) {
                best = d;
                nearest = place;
            }
        }
        RegeocodeAddress address = nearest == null ? null
                : new RegeocodeAddress(nearest.name, nearest.address, nearest.city, "", new StreetNumber("", ""));
        RegeocodeResult result = new RegeocodeResult(query, address);
        handler.post(() -> {
            if (listener != null) listener.onRegeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS);
        });
    }
}
