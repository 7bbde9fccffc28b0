/*
 * Binds a permission helper, a permission name and a listener to one object that serves as both a
 * dialog button callback and a rationale callback. Each event is forwarded to a static
 * PermissionHelper handler along with those three values. The mode chosen at construction decides
 * which dialog handler onClick uses.
 */
package com.raldarel.android.senukai.utils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public final class PermissionRequestCallback implements PermissionHelper.RationaleCallbackListener, MaterialDialog.SingleButtonCallback {

    /**
     * A value of 1 routes button clicks to onPrimaryDialogAction; every other value routes them to
     * onDefaultDialogAction.
     */
    public final int mode;
    public final PermissionHelper permissionHelper;
    public final String permission;
    public final PermissionHelper.SinglePermissionRequestListener listener;

    public PermissionRequestCallback(PermissionHelper permissionHelper, String permission,
            PermissionHelper.SinglePermissionRequestListener listener, int mode) {
        this.mode = mode;
        this.permissionHelper = permissionHelper;
        this.permission = permission;
        this.listener = listener;
    }

    @Override
    public void onClick(MaterialDialog request, DialogAction token) {
        switch (mode) {
            case 1:
                PermissionHelper.onPrimaryDialogAction(permissionHelper, permission, listener, request, token);
                break;

            default:
                PermissionHelper.onDefaultDialogAction(permissionHelper, permission, listener, request, token);
                break;
        }
    }

    /**
     * Ignores mode: a rationale request always goes to onRationaleRequestPermission.
     */
    @Override
    public void onRequestPermission() {
        PermissionHelper.onRationaleRequestPermission(permissionHelper, permission, listener);
    }
}
