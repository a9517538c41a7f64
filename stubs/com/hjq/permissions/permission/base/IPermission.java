// Stand-in for XXPermissions' IPermission (not served here): one runtime permission as this
// Android version knows it.
package com.hjq.permissions.permission.base;

public interface IPermission {
    /** The platform permission asked for on this Android version. */
    String getPermissionName();

    /** True where this Android version grants it without asking (it came later or went away). */
    boolean isImplied();

    /** True for a permission Android only grants after the others (background location). */
    boolean isAskedAfterOthers();
}
