/*
 * Color helpers. They parse color strings with a fallback, tint a menu icon, and resolve color
 * resources either directly or through a process-wide cache keyed by resource id.
 */
package com.raldarel.android.senukai.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.util.Map;

import timber.log.Timber;

public class ColorUtils {

    /**
     * The cache is static and never cleared, so each resource's color is resolved once per
     * process, with the Context and theme of whichever caller asked first.
     */
    public static final Map<Integer, Integer> colorCache = new ArrayMap<>();

    public static int parseColor(@Nullable String colorString) {
        return parseColor(colorString, Color.BLACK);
    }

    /**
     * Null or empty input returns defaultColor without parsing. A string that Color.parseColor
     * rejects, such as "#12", is logged at debug level and also returns defaultColor.
     */
    public static int parseColor(@Nullable String colorString, int defaultColor) {
        if (!android.text.TextUtils.isEmpty(colorString)) {
            try {
                return Color.parseColor(colorString);
            } catch (Exception ex) {
                Timber.d(ex, ex.getMessage());
            }
        }
        return defaultColor;
    }

    public static void tintMenuItem(@IdRes int menuItemId, Menu menu,
                                    int tintColor) {
        if (menu != null) {
            MenuItem menuItem = menu.findItem(menuItemId);
            if (menuItem != null) {
                Drawable drawable = menuItem.getIcon();
                if (drawable != null) {
                    // mutate() gives this icon its own drawable state, so the filter does not tint
                    // other drawables loaded from the same resource.
                    drawable.mutate();
                    drawable.setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
                }
            }
        }
    }

    @ColorInt
    public static int getColor(Context context, @ColorRes int colorRes) {
        if (context != null) {
            // From API 23 the Context method resolves theme-dependent colors; older versions use
            // the deprecated Resources call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return context.getColor(colorRes);
            } else {
                //noinspection deprecation
                return context.getResources().getColor(colorRes);
            }
        }
        // A null context gives 0.
        return 0;
    }

    @ColorInt
    public static int getColorCached(Context context, @ColorRes int colorRes) {
        int colorValue = 0;
        if (context != null) {
            // A missing entry becomes 0 and counts as a miss. A color whose value is 0 is stored
            // but read back as a miss, so it is resolved again on every call.
            colorValue = TypeUtils.firstNotNull(colorCache.get(colorRes), 0).intValue();
            if (colorValue == 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    colorValue = context.getColor(colorRes);
                } else {
                    //noinspection deprecation
                    colorValue = context.getResources().getColor(colorRes);
                }
                colorCache.put(colorRes, colorValue);
            }
        }
        return colorValue;
    }
}
