// Stand-in for XXPermissions' StartActivityAgent (not served here): a (minified name) starts the
// intent through the delegate and runs the fallback when no activity can take it.
package com.hjq.permissions.start;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

public final class StartActivityAgent {
    private StartActivityAgent() {
    }

    public static void a(Activity activity, StartActivityDelegate delegate, Intent intent, int requestCode, Runnable ifFailed) {
        try {
            delegate.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            if (ifFailed != null) ifFailed.run();
        }
    }
}
