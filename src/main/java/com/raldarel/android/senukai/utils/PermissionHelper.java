package com.raldarel.android.senukai.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.raldarel.android.senukai.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks for one runtime permission at a time for an activity. When the system advises a rationale,
 * the listener may show its own (and ask again through the given callback); otherwise a dialog
 * explains the request first. The result reaches the listener as a PackageManager grant value.
 */
public class PermissionHelper {
    public final Activity activity;
    public final Map<Integer, SinglePermissionRequestListener> pendingRequests = new HashMap<>();
    private int nextRequestCode = 1;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public static boolean hasLocationPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    public boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    public void requestCameraPermission(SinglePermissionRequestListener listener) {
        requestSinglePermission(Manifest.permission.CAMERA, listener);
    }

    public void requestLocationPermission(SinglePermissionRequestListener listener) {
        requestSinglePermission(Manifest.permission.ACCESS_FINE_LOCATION, listener);
    }

    public void requestStoragePermission(SinglePermissionRequestListener listener) {
        requestSinglePermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, listener);
    }

    public void requestSinglePermission(String permission, SinglePermissionRequestListener listener) {
        if (hasPermission(permission)) {
            listener.onResult(PackageManager.PERMISSION_GRANTED);
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            if (!listener.onShowPermissionRationale(
                    new PermissionRequestCallback(this, permission, listener, 0))) {
                new MaterialDialog.Builder(activity)
                        .content(R.string.permission_rationale)
                        .positiveText(android.R.string.ok)
                        .negativeText(android.R.string.cancel)
                        .onPositive(new PermissionRequestCallback(this, permission, listener, 1))
                        .onNegative(new PermissionRequestCallback(this, permission, listener, 0))
                        .show();
            }
        } else {
            askSystem(permission, listener);
        }
    }

    private void askSystem(String permission, SinglePermissionRequestListener listener) {
        int requestCode = nextRequestCode++;
        pendingRequests.put(requestCode, listener);
        ActivityCompat.requestPermissions(activity, new String[] {permission}, requestCode);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        SinglePermissionRequestListener listener = pendingRequests.remove(requestCode);
        if (listener != null) {
            listener.onResult(grantResults.length > 0
                    ? grantResults[0]
                    : PackageManager.PERMISSION_DENIED);
        }
    }

    /** The explanation dialog's positive button: the system is asked now. */
    public static void onPrimaryDialogAction(PermissionHelper helper, String permission,
            SinglePermissionRequestListener listener, MaterialDialog dialog, DialogAction action) {
        helper.askSystem(permission, listener);
    }

    /** The explanation dialog's other buttons: the request ends as denied. */
    public static void onDefaultDialogAction(PermissionHelper helper, String permission,
            SinglePermissionRequestListener listener, MaterialDialog dialog, DialogAction action) {
        listener.onResult(PackageManager.PERMISSION_DENIED);
    }

    /** A dialog button that only ends the request: it ends as denied. */
    public static void handleDialogAction(SinglePermissionRequestListener listener,
            MaterialDialog dialog, DialogAction action) {
        listener.onResult(PackageManager.PERMISSION_DENIED);
    }

    /** The listener's own rationale is done: the system is asked now. */
    public static void onRationaleRequestPermission(PermissionHelper helper, String permission,
            SinglePermissionRequestListener listener) {
        helper.askSystem(permission, listener);
    }

    public interface RationaleCallbackListener {
        void onRequestPermission();
    }

    public interface SinglePermissionRequestListener {
        /**
         * Returns true when the listener shows its own rationale; it then calls the callback to
         * go on with the request.
         */
        boolean onShowPermissionRationale(RationaleCallbackListener callbackListener);

        void onResult(int result);
    }
}
