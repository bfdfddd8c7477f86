// Stand-in for XXPermissions' callback (not served): the answer to a permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {
    /** Some or all were granted; all tells which. */
    void hasPermission(List<String> granted, boolean all);

    /** None was granted; never is true when the system will not ask again. */
    void noPermission(List<String> denied, boolean never);
}
