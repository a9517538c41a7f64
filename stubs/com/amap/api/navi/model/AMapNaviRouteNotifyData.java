// Stand-in for the AMap navigation SDK's AMapNaviRouteNotifyData: a type of the navigation listener's callbacks, which the stand-in never sends.
package com.amap.api.navi.model;

public class AMapNaviRouteNotifyData {
}
