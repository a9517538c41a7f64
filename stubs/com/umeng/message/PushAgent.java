// Stand-in for Umeng push's PushAgent (the served push 6.0.1 lacks these members and needs native
// code): no push service runs here; notification state and settings go through the platform.
package com.umeng.message;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

public class PushAgent {
    private static PushAgent instance;
    private final Context context;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) instance = new PushAgent(context);
        return instance;
    }

    public void onAppStart() {
    }

    public void deleteAlias(String alias, String aliasType, UTrack.ICallBack callBack) {
        if (callBack != null) callBack.onMessage(true, "");
    }

    public boolean isNotificationEnabled() {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public void openNotificationSettings() {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName())
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
