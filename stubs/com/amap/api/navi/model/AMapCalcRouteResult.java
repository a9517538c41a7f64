// Stand-in for the AMap navigation SDK's AMapCalcRouteResult: the outcome of a route calculation.
package com.amap.api.navi.model;

public class AMapCalcRouteResult {
    private final int errorCode;
    private final String errorDescription;
    private final int calcRouteType;
    private final int[] routeid;

    public AMapCalcRouteResult(int errorCode, String errorDescription, int calcRouteType, int[] routeid) {
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
        this.calcRouteType = calcRouteType;
        this.routeid = routeid;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    /** 0: a calculation the app asked for; 1: a recalculation after leaving the route. */
    public int getCalcRouteType() {
        return calcRouteType;
    }

    public int[] getRouteid() {
        return routeid;
    }
}
