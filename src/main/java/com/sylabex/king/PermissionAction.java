package com.sylabex.king;

/**
 * isGranted is true only when every requested permission is granted.
 */
public interface PermissionAction {
    void onPermission(boolean isGranted);
}
