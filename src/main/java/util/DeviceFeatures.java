/*
 * Answers device-type questions from PackageManager system features and caches each answer in a
 * static Boolean on first use, so later calls skip the feature query. isLegacyWatch builds on
 * isWatch.
 */
package util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DeviceFeatures {
    @Nullable
    public static Boolean cachedIsWatch = null;
    @Nullable
    public static Boolean cachedHasCnFeature = null;
    @Nullable
    public static Boolean cachedFlagC = null;
    @Nullable
    public static Boolean cachedFlagD = null;

    public static boolean isWatch(@NonNull Context context) {
        PackageManager packageManager = context.getPackageManager();
        // The cache is checked without locking. Concurrent first calls may both query the feature,
        // but they store the same answer.
        if (cachedIsWatch == null)
            cachedIsWatch = packageManager.hasSystemFeature("android.hardware.type.watch");

        return cachedIsWatch;
    }

    public static boolean isLegacyWatch(@NonNull Context context) {
        if (isWatch(context)) {
            // Below API 24 every watch counts. From API 24 on, a watch counts only if it has the
            // "cn.google" feature and DebugFlags.isEnabled() is false. For example, a watch on API
            // 23 gives true, and a watch on API 30 with the feature and debug off also gives true.
            boolean flag = Build.VERSION.SDK_INT >= 24;
            if (!flag) {
                return true;
            } else {
                flag = false;
                if (cachedHasCnFeature == null)
                    cachedHasCnFeature = context.getPackageManager().hasSystemFeature("cn.google");

                if (cachedHasCnFeature && !DebugFlags.isEnabled()) {
                    flag = true;
                }

                return flag;
            }
        } else {
            return false;
        }
    }

    private DeviceFeatures() {
    }
}
