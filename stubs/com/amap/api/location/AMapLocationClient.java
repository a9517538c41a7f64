// Stand-in for the AMap location SDK's AMapLocationClient. There is no positioning device: the position comes from
// setDeviceLocation(..) or, until that is called, the system property "amap.location" = "lat,lng[,city[,poiName]]".
// A started client reports the current position on start and again each time it is set, on the main thread.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public class AMapLocationClient {
    private static final List<AMapLocationClient> started = new ArrayList<>();
    private static AMapLocation device;
    private static boolean deviceSet;
    private static String apiKey;
    private static boolean privacyAgreed;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
    }

    /** Moves the device to location (null: no fix) and reports it to every started client. */
    public static synchronized void setDeviceLocation(AMapLocation location) {
        device = location;
        deviceSet = true;
        for (AMapLocationClient client : new ArrayList<>(started)) client.report(location);
    }

    private static synchronized AMapLocation currentDeviceLocation() {
        if (!deviceSet) {
            deviceSet = true;
            device = parse(System.getProperty("amap.location"));
        }
        return device;
    }

    private static AMapLocation parse(String value) {
        if (value == null || value.trim().isEmpty()) return null;
        String[] parts = value.split(",");
        AMapLocation location = new AMapLocation("gps");
        location.setLatitude(Double.parseDouble(parts[0].trim()));
        location.setLongitude(Double.parseDouble(parts[1].trim()));
        if (parts.length > 2) location.setCity(parts[2].trim());
        if (parts.length > 3) location.setPoiName(parts[3].trim());
        return location;
    }

    public static synchronized void setApiKey(String key) {
        apiKey = key;
    }

    public static synchronized void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static synchronized void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        synchronized (AMapLocationClient.class) {
            if (!started.contains(this)) started.add(this);
        }
        report(currentDeviceLocation());
    }

    public void stopLocation() {
        synchronized (AMapLocationClient.class) {
            started.remove(this);
        }
    }

    private void report(AMapLocation location) {
        if (location == null) return;
        AMapLocation fix = new AMapLocation(location);
        if (fix.getTime() == 0) fix.setTime(System.currentTimeMillis());
        if (option.isOnceLocation()) stopLocation();
        handler.post(() -> {
            if (listener != null) listener.onLocationChanged(fix);
        });
    }
}
