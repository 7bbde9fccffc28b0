/*
 * Only the builder members shown exist here, all built on an AppCompat AlertDialog, so the
 * library's own layout, theming and its other buttons and callbacks are not there.
 */
package com.afollestad.materialdialogs;

import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AlertDialog;

/**
 * Stand-in for material-dialogs' MaterialDialog (the served 0.9 line links against the old support
 * library, which this build does not have): the builder's called members, shown as an AppCompat
 * alert dialog whose buttons report to the given callbacks.
 */
public class MaterialDialog {
    public final AlertDialog dialog;
    private View customView;

    MaterialDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public Context getContext() {
        return dialog.getContext();
    }

    public View getCustomView() {
        return customView;
    }

    public interface SingleButtonCallback {
        void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which);
    }

    public static class Builder {
        private final AlertDialog.Builder builder;
        private SingleButtonCallback onPositive;
        private SingleButtonCallback onNegative;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private final Context context;

        public Builder(@NonNull Context context) {
            this.context = context;
            this.builder = new AlertDialog.Builder(context);
        }

        private View customView;

        public Builder title(@StringRes int title) {
            builder.setTitle(title);
            return this;
        }

        public Builder content(@StringRes int content) {
            builder.setMessage(content);
            return this;
        }

        public Builder content(CharSequence content) {
            builder.setMessage(content);
            return this;
        }

        public Builder title(CharSequence title) {
            builder.setTitle(title);
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            builder.setCancelable(cancelable);
            return this;
        }

        /** AlertDialog's builder has no outside-touch setting; the built dialog gets it. */
        private Boolean canceledOnTouchOutside;

        public Builder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /** An indeterminate progress shows as a spinning bar; a determinate one is not called. */
        public Builder progress(boolean indeterminate, int max) {
            // The library shows progress in its own layout and has no custom view then; here the
            // bar becomes the custom view, so getCustomView returns it.
            ProgressBar bar = new ProgressBar(context);
            bar.setIndeterminate(indeterminate);
            bar.setMax(max);
            customView = bar;
            builder.setView(bar);
            return this;
        }

        /**
         * wrapInScrollView is ignored here: the view is never wrapped in a ScrollView, which the
         * library does when it is true.
         */
        public Builder customView(@LayoutRes int layoutRes, boolean wrapInScrollView) {
            customView = LayoutInflater.from(context).inflate(layoutRes, null);
            builder.setView(customView);
            return this;
        }

        public Builder positiveText(@StringRes int text) {
            positiveText = context.getText(text);
            return this;
        }

        public Builder negativeText(@StringRes int text) {
            negativeText = context.getText(text);
            return this;
        }

        public Builder onPositive(@NonNull SingleButtonCallback callback) {
            onPositive = callback;
            return this;
        }

        public Builder onNegative(@NonNull SingleButtonCallback callback) {
            onNegative = callback;
            return this;
        }

        public MaterialDialog show() {
            MaterialDialog shown = build();
            shown.show();
            return shown;
        }

        public MaterialDialog build() {
            final MaterialDialog[] shown = new MaterialDialog[1];
            if (positiveText != null) {
                builder.setPositiveButton(positiveText, (DialogInterface d, int which) -> {
                    if (onPositive != null) {
                        onPositive.onClick(shown[0], DialogAction.POSITIVE);
                    }
                });
            }
            if (negativeText != null) {
                builder.setNegativeButton(negativeText, (DialogInterface d, int which) -> {
                    if (onNegative != null) {
                        onNegative.onClick(shown[0], DialogAction.NEGATIVE);
                    }
                });
            }
            shown[0] = new MaterialDialog(builder.create());
            shown[0].customView = customView;
            if (canceledOnTouchOutside != null) {
                shown[0].dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            }
            return shown[0];
        }
    }
}
