// Stand-in for XXPermissions (not served here): asks the platform for the permissions not yet
// granted and reports the granted ones to the callback as Android answers. Background location is
// asked after the others, as Android requires. Minified names the app uses: c(IPermission) =
// permission, field c = the interceptor, d = request.
package com.hjq.permissions;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.hjq.permissions.permission.base.IPermission;
import com.hjq.permissions.tools.PermissionApi;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class XXPermissions {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final Context context;
    private final List<IPermission> permissions = new ArrayList<>();
    public OnPermissionInterceptor c;

    public XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(IPermission permission) {
        if (!permissions.contains(permission)) permissions.add(permission);
        return this;
    }

    public XXPermissions c(IPermission permission) {
        return permission(permission);
    }

    public XXPermissions interceptor(OnPermissionInterceptor interceptor) {
        c = interceptor;
        return this;
    }

    public void d(OnPermissionCallback callback) {
        request(callback);
    }

    public void request(OnPermissionCallback callback) {
        ComponentActivity activity = findActivity(context);
        List<IPermission> first = new ArrayList<>();
        List<IPermission> after = new ArrayList<>();
        for (IPermission permission : permissions) {
            if (PermissionApi.isGranted(context, permission)) continue;
            (permission.isAskedAfterOthers() ? after : first).add(permission);
        }
        if (activity == null || (first.isEmpty() && after.isEmpty())) {
            finish(callback);
            return;
        }
        if (c != null) c.onRequestStart(activity, permissions);
        ask(activity, first, () -> ask(activity, after, () -> {
            if (c != null) c.onRequestEnd(activity, permissions, granted(), allGranted());
            finish(callback);
        }));
    }

    private void ask(ComponentActivity activity, List<IPermission> round, Runnable then) {
        if (round.isEmpty()) {
            then.run();
            return;
        }
        String[] names = new String[round.size()];
        for (int i = 0; i < names.length; i++) names[i] = round.get(i).getPermissionName();
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("XXPermissions#" + NEXT_KEY.incrementAndGet(),
            new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                launcher[0].unregister();
                then.run();
            });
        launcher[0].launch(names);
    }

    private void finish(OnPermissionCallback callback) {
        // b is called even when nothing is granted, with an empty list. XXPermissions calls its
        // granted callback only when at least one permission is granted, and it reports denials
        // through a separate callback that this stub does not have.
        if (callback != null) callback.b(granted(), allGranted());
    }

    private ArrayList<String> granted() {
        ArrayList<String> granted = new ArrayList<>();
        for (IPermission permission : permissions) {
            if (PermissionApi.isGranted(context, permission)) granted.add(permission.getPermissionName());
        }
        return granted;
    }

    private boolean allGranted() {
        return PermissionApi.b(context, permissions);
    }

    private static ComponentActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof ComponentActivity) return (ComponentActivity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
