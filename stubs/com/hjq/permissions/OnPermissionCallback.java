// Stand-in for XXPermissions' OnPermissionCallback (not served here): b (minified name) gets the
// granted permissions and whether all that were asked for are granted.
package com.hjq.permissions;

import java.util.ArrayList;

public interface OnPermissionCallback {
    void b(ArrayList<String> permissions, boolean allGranted);
}
