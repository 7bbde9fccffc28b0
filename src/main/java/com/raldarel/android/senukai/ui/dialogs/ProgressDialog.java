/*
 * Builds a MaterialDialog with a title, a message and a spinner. show builds and displays it at
 * once, while create only builds it so the caller can display it later.
 */
package com.raldarel.android.senukai.ui.dialogs;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

public class ProgressDialog extends CustomMaterialDialog {

    public static ProgressDialog show(Context context, String title, String message) {
        // The cast holds because the inherited show returns this.
        return (ProgressDialog) new ProgressDialog(context, title, message).show();
    }

    public static ProgressDialog create(Context context, String title, String message) {
        return new ProgressDialog(context, title, message);
    }

    private ProgressDialog(Context context, String title, String message) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        builder.title(title);
        builder.content(message);
        // Passing true asks the library for an indeterminate spinner rather than a bar with a
        // maximum.
        builder.progress(true, 0);
        dialog = builder.build();
    }
}
