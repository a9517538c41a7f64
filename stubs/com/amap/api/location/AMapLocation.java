// Stand-in for the AMap location SDK's AMapLocation: a fix with the AMap fields the code reads.
package com.amap.api.location;

import android.location.Location;

/**
 * Holds only city, city code, POI name, coordinate type, location type and error code, while
 * AMap's class also reports address, province, district and error info.
 */
public class AMapLocation extends Location {
    private String city = "";
    private String cityCode = "";
    private String poiName = "";
    private String coordType = "GCJ02";
    private int locationType = 1;
    private int errorCode;

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(AMapLocation other) {
        super(other);
        city = other.city;
        cityCode = other.cityCode;
        poiName = other.poiName;
        coordType = other.coordType;
        locationType = other.locationType;
        errorCode = other.errorCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public String getCoordType() {
        return coordType;
    }

    public void setCoordType(String coordType) {
        this.coordType = coordType;
    }

    /** 1 GPS, 4 cache, 5 Wi-Fi, 6 cell. */
    public int getLocationType() {
        return locationType;
    }

    public void setLocationType(int locationType) {
        this.locationType = locationType;
    }

    /** 0 when the fix succeeded. */
    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
