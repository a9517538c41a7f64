// Stand-in for XXPermissions' StartActivityDelegateByActivity (not served here): starts through an Activity.
package com.hjq.permissions.start;

import android.app.Activity;
import android.content.Intent;

public class StartActivityDelegateByActivity implements StartActivityDelegate {
    private final Activity activity;

    public StartActivityDelegateByActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
