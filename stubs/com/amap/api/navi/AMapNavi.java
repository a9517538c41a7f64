// Stand-in for the AMap navigation SDK's AMapNavi. No road network: a drive route is the straight line through the
// given points, its length the sum of the great-circle legs and its time that length at DRIVE_SPEED_MPS. Results
// and navigation progress arrive through the listeners on the main thread; during navigation the position comes
// from the location stand-in (AMapLocationClient), and arrival is within ARRIVE_RADIUS_M of the route's end.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapCarInfo;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AMapNavi {
    private static final double DRIVE_SPEED_MPS = 10.0;
    private static final double ARRIVE_RADIUS_M = 50.0;
    private static final int ERROR_START_POINT = 3;
    private static final int ERROR_END_POINT = 6;
    private static AMapNavi instance;
    private static int nextRouteId = 1;
    private static long nextPathId = 1;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new ArrayList<>();
    private final HashMap<Integer, AMapNaviPath> paths = new HashMap<>();
    private final NaviSetting naviSetting = new NaviSetting();
    private AMapNaviPath currentPath;
    private AMapCarInfo carInfo;
    private AMapLocationClient positioning;
    private int broadcastMode = 2;
    private boolean speaking = true;

    private AMapNavi(Context context) {
        this.context = context;
    }

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) instance = new AMapNavi(context.getApplicationContext());
        return instance;
    }

    public static synchronized void destroy() {
        if (instance == null) return;
        instance.stopNavi();
        instance.listeners.clear();
        instance = null;
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    /** Returns false when a list is empty; otherwise the result comes through onCalculateRouteSuccess/Failure. */
    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        if (from == null || from.isEmpty() || to == null || to.isEmpty()) return false;
        NaviLatLng start = from.get(0);
        NaviLatLng end = to.get(0);
        if (!valid(start) || !valid(end)) {
            int code = valid(start) ? ERROR_END_POINT : ERROR_START_POINT;
            AMapCalcRouteResult result = new AMapCalcRouteResult(code, code == ERROR_START_POINT ? "起点错误" : "终点错误", 0, new int[0]);
            post(listener -> {
                listener.onCalculateRouteFailure(code);
                listener.onCalculateRouteFailure(result);
            });
            return true;
        }
        List<NaviLatLng> points = new ArrayList<>();
        points.add(start);
        if (wayPoints != null) points.addAll(wayPoints);
        points.add(end);
        double length = 0;
        for (int i = 1; i < points.size(); i++) length += distance(points.get(i - 1), points.get(i));
        int routeId = nextRouteId++;
        AMapNaviPath path = new AMapNaviPath(nextPathId++, points, (int) Math.round(length), (int) Math.round(length / DRIVE_SPEED_MPS));
        // Only one route is ever kept and reported, and the strategy argument is ignored; the SDK
        // can return several routes for a multi-route strategy.
        paths.clear();
        paths.put(routeId, path);
        currentPath = path;
        int[] routeIds = {routeId};
        AMapCalcRouteResult result = new AMapCalcRouteResult(0, "", 0, routeIds);
        post(listener -> {
            listener.onCalculateRouteSuccess(routeIds);
            listener.onCalculateRouteSuccess(result);
        });
        return true;
    }

    public AMapNaviPath getNaviPath() {
        return currentPath;
    }

    public HashMap<Integer, AMapNaviPath> getNaviPaths() {
        return paths;
    }

    public boolean selectRouteId(int routeId) {
        AMapNaviPath path = paths.get(routeId);
        if (path == null) return false;
        currentPath = path;
        return true;
    }

    /** Starts guidance along the current path; false when there is none. */
    public boolean startNavi(int naviType) {
        AMapNaviPath path = currentPath;
        if (path == null) return false;
        stopNavi();
        post(listener -> listener.onStartNavi(naviType));
        // The navigation type is only passed on to onStartNavi, and position always comes from the
        // location client, so an emulator run does not move along the route by itself as it does
        // in the SDK.
        AMapLocationClient client = new AMapLocationClient(context);
        client.setLocationListener(location -> onPosition(client, path, location));
        positioning = client;
        client.startLocation();
        return true;
    }

    public void stopNavi() {
        if (positioning != null) positioning.stopLocation();
        positioning = null;
    }

    private void onPosition(AMapLocationClient client, AMapNaviPath path, AMapLocation location) {
        if (positioning != client || location == null) return;
        List<NaviLatLng> points = path.getCoordList();
        NaviLatLng end = points.get(points.size() - 1);
        // The remaining distance is the straight line to the route's end, not the distance along
        // the route as in the SDK, and the current step's remainder gets the same value.
        double left = AMapUtils.calculateLineDistance(new LatLng(location.getLatitude(), location.getLongitude()),
                new LatLng(end.getLatitude(), end.getLongitude()));
        int metres = (int) Math.round(left);
        NaviInfo info = new NaviInfo(metres, (int) Math.round(left / DRIVE_SPEED_MPS), metres, "", 0);
        for (AMapNaviListener listener : new ArrayList<>(listeners)) listener.onNaviInfoUpdate(info);
        if (left <= ARRIVE_RADIUS_M) {
            stopNavi();
            for (AMapNaviListener listener : new ArrayList<>(listeners)) listener.onArriveDestination();
        }
    }

    public AMapCarInfo getCarInfo() {
        return carInfo;
    }

    public void setCarInfo(AMapCarInfo carInfo) {
        this.carInfo = carInfo;
    }

    public NaviSetting getNaviSetting() {
        return naviSetting;
    }

    public void setIsNaviTravelView(boolean travelView) {
    }

    /**
     * Ignored here, so this stub never speaks and never calls onGetNavigationText; in the SDK this
     * turns on the built-in voice.
     */
    public void setUseInnerVoice(boolean useInnerVoice, boolean callbackText) {
    }

    /** Voice guidance has no sound here; only the chosen broadcast mode and on/off state are kept. */
    public void setBroadcastMode(int mode) {
        broadcastMode = mode;
    }

    public void startSpeak() {
        speaking = true;
    }

    public void stopSpeak() {
        speaking = false;
    }

    private void post(Callback callback) {
        handler.post(() -> {
            for (AMapNaviListener listener : new ArrayList<>(listeners)) callback.call(listener);
        });
    }

    private interface Callback {
        void call(AMapNaviListener listener);
    }

    private static boolean valid(NaviLatLng point) {
        return point.getLatitude() >= -90 && point.getLatitude() <= 90 && point.getLongitude() >= -180 && point.getLongitude() <= 180;
    }

    private static double distance(NaviLatLng a, NaviLatLng b) {
        return AMapUtils.calculateLineDistance(new LatLng(a.getLatitude(), a.getLongitude()), new LatLng(b.getLatitude(), b.getLongitude()));
    }
}
