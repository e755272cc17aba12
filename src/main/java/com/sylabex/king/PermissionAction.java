package com.sylabex.king;

/**
 * isClick is true only when every requested permission is granted.
 */
public interface PermissionAction {
    void onPermission(boolean isClick);
}
