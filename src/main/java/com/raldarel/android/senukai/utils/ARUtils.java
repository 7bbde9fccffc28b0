/*
 * Asks ARCore whether the device supports augmented reality and reports one boolean through the
 * callback, polling again every 200 ms on the given handler while ARCore's answer is still
 * transient.
 */
package com.raldarel.android.senukai.utils;

import android.content.Context;
import android.os.Handler;

import com.google.ar.core.ArCoreApk;
import com.raldarel.android.senukai.base.view.BaseAvailabilityChecker;

public class ARUtils {

    private ARUtils() {
    }

    public static void isARAvailable(BaseAvailabilityChecker.AvailabilityCallback callback, Context context, Handler handler) {
        ArCoreApk.Availability availability = ArCoreApk.getInstance().checkAvailability(context);
        if (availability.isTransient()) {
            // availability is not known yet, ask again shortly
            handler.postDelayed(() -> retryARAvailabilityCheck(callback, context, handler), 200);
        } else {
            // isSupported is true for every supported state, so a device that still needs ARCore
            // installed or updated also reports true.
            callback.onCheck(availability.isSupported());
        }
    }

    public static void retryARAvailabilityCheck(BaseAvailabilityChecker.AvailabilityCallback callback, Context context, Handler handler) {
        isARAvailable(callback, context, handler);
    }
}
