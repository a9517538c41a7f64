package com.valroren.main.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class LocationReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Log.d("LocationReceiver", "定时检查 LocationService 状态...");
        Intent serviceIntent = new Intent(context, LocationService.class);
        // LocationService must call startForeground soon after starting, or Android stops the app
        // with an error.
        context.startForegroundService(serviceIntent);
    }
}
