// Stand-in for the AMap search SDK's RegeocodeResult: a reverse-geocoding answer.
package com.amap.api.services.geocoder;

public class RegeocodeResult {
    private final RegeocodeQuery query;
    private final RegeocodeAddress regeocodeAddress;

    public RegeocodeResult(RegeocodeQuery query, RegeocodeAddress regeocodeAddress) {
        this.query = query;
        this.regeocodeAddress = regeocodeAddress;
    }

    /** null when no known place lies within the query's radius. */
    public RegeocodeAddress getRegeocodeAddress() {
        return regeocodeAddress;
    }
}
