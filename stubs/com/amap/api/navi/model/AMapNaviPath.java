// Stand-in for the AMap navigation SDK's AMapNaviPath: a calculated drive route. Its JSON form (Gson) carries
// pathId, allLength, allTime and the points as "list", the fields OssPointInfo reads back.
package com.amap.api.navi.model;

import java.util.ArrayList;
import java.util.List;

public class AMapNaviPath {
    private long pathId;
    private int allLength;
    private int allTime;
    private List<NaviLatLng> list = new ArrayList<>();
    private int trafficLightCount;
    private int tollCost;
    private String labels = "";

    public AMapNaviPath(long pathId, List<NaviLatLng> points, int allLength, int allTime) {
        this.pathId = pathId;
        this.list = new ArrayList<>(points);
        this.allLength = allLength;
        this.allTime = allTime;
    }

    public long getPathid() {
        return pathId;
    }

    /** Metres. */
    public int getAllLength() {
        return allLength;
    }

    /** Seconds. */
    public int getAllTime() {
        return allTime;
    }

    public List<NaviLatLng> getCoordList() {
        return list;
    }

    public int getTrafficLightCount() {
        return trafficLightCount;
    }

    /** Yuan. */
    public int getTollCost() {
        return tollCost;
    }

    public String getLabels() {
        return labels;
    }
}
