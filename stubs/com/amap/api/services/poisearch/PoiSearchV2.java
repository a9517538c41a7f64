// Stand-in for the AMap search SDK's PoiSearchV2: keyword search over the stand-in's place list (Places). A place
// matches when its name or address contains the keyword; an empty keyword
// is refused with INVALID_PARAMETER. Answers arrive on the main thread.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.core.Places;
import java.util.ArrayList;

public class PoiSearchV2 {
    public static final int INVALID_PARAMETER = 1901;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResultV2 result, int rCode);

        void onPoiItemSearched(PoiItemV2 item, int rCode);
    }

    public static class Query {
        private final String query;
        private final String category;

        public Query(String query, String category) {
            this.query = query;
            this.category = category;
        }

        public String getQueryString() {
            return query;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Query query;
    private OnPoiSearchListener listener;

    public PoiSearchV2(Context context, Query query) {
        this.query = query;
    }

    public Query getQuery() {
        return query;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        String keyword = query == null || query.getQueryString() == null ? "" : query.getQueryString().trim();
        ArrayList<PoiItemV2> found = new ArrayList<>();
        int code = keyword.isEmpty() ? INVALID_PARAMETER : AMapException.CODE_AMAP_SUCCESS;
        if (!keyword.isEmpty()) {
            for (Places.Place place : Places.all()) {
                // Here a match is only a plain substring test of the keyword against each local
                // place's name or address, and the category given to Query is never read, unlike
                // AMap's PoiSearchV2, which queries its online service and filters by that POI
                // type.
                if (place.name.contains(keyword) || place.address.contains(keyword)) {
                    found.add(new PoiItemV2(place.name, place.address, place.city, new LatLonPoint(place.latitude, place.longitude)));
                }
            }
        }
        PoiResultV2 result = new PoiResultV2(found);
        handler.post(() -> {
            if (listener != null) listener.onPoiSearched(result, code);
        });
    }
}
