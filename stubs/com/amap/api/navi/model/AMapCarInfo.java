// Stand-in for the AMap navigation SDK's AMapCarInfo: the vehicle being navigated.
package com.amap.api.navi.model;

public class AMapCarInfo {
    private String carNumber;

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }
}
