// Stand-in for XXPermissions' PermissionApi (not served here), under the minified names the app
// calls: b = whether all are granted, a = the intent to the app's settings page.
package com.hjq.permissions.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

public final class PermissionApi {
    private PermissionApi() {
    }

    public static boolean isGranted(Context context, IPermission permission) {
        return permission.isImplied()
            || context.checkSelfPermission(permission.getPermissionName()) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean b(Context context, List<IPermission> permissions) {
        for (IPermission permission : permissions) {
            if (!isGranted(context, permission)) return false;
        }
        return true;
    }

    public static Intent a(Activity activity, List<IPermission> permissions) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
    }
}
