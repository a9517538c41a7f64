/*
 * Builds a new LocationUtil, sets its locationListener to a DriverLocationListener holding that
 * same instance, and returns it.
 */
package com.valroren.main.utils;

import kotlin.jvm.functions.Function0;

public final class LocationUtilFactory implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        LocationUtil locationUtil = new LocationUtil();
        locationUtil.locationListener = new DriverLocationListener(locationUtil);
        return locationUtil;
    }
}
