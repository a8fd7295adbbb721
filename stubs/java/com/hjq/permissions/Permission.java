// Stand-in for XXPermissions' Permission constants (library not served).
package com.hjq.permissions;

public final class Permission {
    public static final String ACCESS_BACKGROUND_LOCATION = "android.permission.ACCESS_BACKGROUND_LOCATION";

    private Permission() {
    }
}
