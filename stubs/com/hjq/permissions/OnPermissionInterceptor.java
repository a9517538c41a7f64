// Stand-in for XXPermissions' interceptor type (not served here): told when the platform is asked
// and when its answer is in, before the callback gets it.
package com.hjq.permissions;

import android.app.Activity;

import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

public interface OnPermissionInterceptor {
    default void onRequestStart(Activity activity, List<IPermission> permissions) {
    }

    default void onRequestEnd(Activity activity, List<IPermission> permissions, List<String> grantedList, boolean allGranted) {
    }
}
