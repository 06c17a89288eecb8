// Stand-in for XXPermissions 6.x-9.x (getActivity, not served by the registry): only the members this app calls.
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {
    void hasPermission(List<String> granted, boolean isAll);

    void noPermission(List<String> denied, boolean quick);
}
