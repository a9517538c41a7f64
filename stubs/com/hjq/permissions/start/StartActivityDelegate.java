// Stand-in for XXPermissions' StartActivityDelegate (not served here): what starts an intent for a result.
package com.hjq.permissions.start;

import android.content.Intent;

public interface StartActivityDelegate {
    void startActivityForResult(Intent intent, int requestCode);
}
