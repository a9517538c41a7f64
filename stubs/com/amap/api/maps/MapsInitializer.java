// Stand-in for the AMap map SDK's MapsInitializer: holds the API key and the privacy consent the app hands over
// before any map is shown (there is no map service to check them against).
package com.amap.api.maps;

import android.content.Context;

public final class MapsInitializer {
    private static String apiKey;
    private static boolean privacyAgreed;

    private MapsInitializer() {
    }

    public static synchronized void setApiKey(String key) {
        apiKey = key;
    }

    public static synchronized String getApiKey() {
        return apiKey;
    }

    public static synchronized void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static synchronized void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }
}
