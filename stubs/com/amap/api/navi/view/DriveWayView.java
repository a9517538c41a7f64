// Stand-in for the AMap navigation SDK's DriveWayView: a plain view that shows no lanes.
package com.amap.api.navi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import com.amap.api.navi.model.AMapLaneInfo;

public class DriveWayView extends View {
    public DriveWayView(Context context) {
        super(context);
    }

    public DriveWayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DriveWayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void loadDriveWayBitmap(AMapLaneInfo laneInfo) {
    }
}
