// Stand-in for XXPermissions' OnPermission callback (library not served): told which permissions were granted and which were refused.
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {
    /** granted: the permissions held now; isAll: every requested permission is held. */
    void hasPermission(List<String> granted, boolean isAll);

    /** denied: the permissions refused; quick: at least one of them will not be asked for again. */
    void noPermission(List<String> denied, boolean quick);
}
