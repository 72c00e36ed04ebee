/*
 * Single-method callback that receives true or false after a permission request or a settings
 * prompt.
 */
package com.galdatec.common.permission;

public interface PermissionCallback {
    void onResult(boolean success);
}
