/*
 * Wraps a MaterialDialog and its view so callers can show or dismiss it without their own null or
 * visibility checks; subclasses fill both fields.
 */
package com.raldarel.android.senukai.ui.dialogs;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

public class CustomMaterialDialog {

    public MaterialDialog dialog;
    public View view;

    /**
     * Clears only view; dialog stays set, so show and dismiss still work afterwards.
     */
    public void destroy() {
        view = null;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public CustomMaterialDialog show() {
        if (dialog != null) {
            dialog.show();
        }

        return this;
    }
}
