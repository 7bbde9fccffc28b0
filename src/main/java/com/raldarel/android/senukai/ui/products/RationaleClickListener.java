package com.raldarel.android.senukai.ui.products;

import android.view.View;

import com.raldarel.android.senukai.utils.PermissionHelper;

/**
 * Routes a permission-rationale click back to the screen that asked for it.
 */
public final class RationaleClickListener implements View.OnClickListener {
    // 0 forwards to the supply screen, any other value to the store screen
    public final int classId;
    public final PermissionHelper.RationaleCallbackListener listener;

    /**
     * The caller picks the route with classId. The listener is handed on unchanged.
     */
    public RationaleClickListener(PermissionHelper.RationaleCallbackListener rationaleCallbackListener, int classId) {
        this.classId = classId;
        this.listener = rationaleCallbackListener;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                this.listener.onRequestPermission();
                return;
            default:
                this.listener.onRequestPermission();
                return;
        }
    }
}
