// Stand-in for XXPermissions' PermissionLists (not served here), under the minified names the app
// calls: a/b/c background/coarse/fine location, e camera, g/l writing/reading pictures, k microphone.
package com.hjq.permissions.permission;

import android.Manifest;
import android.os.Build;

import com.hjq.permissions.permission.base.IPermission;

public final class PermissionLists {
    private PermissionLists() {
    }

    public static IPermission a() {
        // Below Android 10 this stub counts background location as granted outright. XXPermissions
        // counts it as granted there only when fine location is granted.
        return new Permission(Manifest.permission.ACCESS_BACKGROUND_LOCATION, Build.VERSION_CODES.Q, Integer.MAX_VALUE, true);
    }

    public static IPermission b() {
        return new Permission(Manifest.permission.ACCESS_COARSE_LOCATION, 0, Integer.MAX_VALUE, false);
    }

    public static IPermission c() {
        return new Permission(Manifest.permission.ACCESS_FINE_LOCATION, 0, Integer.MAX_VALUE, false);
    }

    public static IPermission e() {
        return new Permission(Manifest.permission.CAMERA, 0, Integer.MAX_VALUE, false);
    }

    // From Android 10 pictures are written through MediaStore without this permission.
    public static IPermission g() {
        return new Permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 0, Build.VERSION_CODES.P, false);
    }

    public static IPermission k() {
        return new Permission(Manifest.permission.RECORD_AUDIO, 0, Integer.MAX_VALUE, false);
    }

    public static IPermission l() {
        return new Permission(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE, 0, Integer.MAX_VALUE, false);
    }

    private static final class Permission implements IPermission {
        private final String name;
        private final int fromSdk;
        private final int toSdk;
        private final boolean askedAfterOthers;

        Permission(String name, int fromSdk, int toSdk, boolean askedAfterOthers) {
            this.name = name;
            this.fromSdk = fromSdk;
            this.toSdk = toSdk;
            this.askedAfterOthers = askedAfterOthers;
        }

        @Override
        public String getPermissionName() {
            return name;
        }

        @Override
        public boolean isImplied() {
            return Build.VERSION.SDK_INT < fromSdk || Build.VERSION.SDK_INT > toSdk;
        }

        @Override
        public boolean isAskedAfterOthers() {
            return askedAfterOthers;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Permission && ((Permission) o).name.equals(name);
        }

        @Override
        public int hashCode() {
            return name.hashCode();
        }
    }
}
