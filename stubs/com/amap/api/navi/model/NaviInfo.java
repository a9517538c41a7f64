// Stand-in for the AMap navigation SDK's NaviInfo: what is left of the route while navigating.
package com.amap.api.navi.model;

import android.graphics.Bitmap;

public class NaviInfo {
    private final int pathRetainDistance;
    private final int pathRetainTime;
    private final int curStepRetainDistance;
    private final String nextRoadName;
    private final int iconType;

    public NaviInfo(int pathRetainDistance, int pathRetainTime, int curStepRetainDistance, String nextRoadName, int iconType) {
        this.pathRetainDistance = pathRetainDistance;
        this.pathRetainTime = pathRetainTime;
        this.curStepRetainDistance = curStepRetainDistance;
        this.nextRoadName = nextRoadName;
        this.iconType = iconType;
    }

    /** Metres. */
    public int getPathRetainDistance() {
        return pathRetainDistance;
    }

    /** Seconds. */
    public int getPathRetainTime() {
        return pathRetainTime;
    }

    public int getCurStepRetainDistance() {
        return curStepRetainDistance;
    }

    public String getNextRoadName() {
        return nextRoadName;
    }

    public int getIconType() {
        return iconType;
    }

    /**
     * Always null in this stub; the SDK returns a picture of the next turn.
     */
    public Bitmap getIconBitmap() {
        return null;
    }
}
