/*
 * Drawable helpers. One draws a drawable into a square bitmap of a given pixel size; the other
 * tints a drawable in place with a color resource.
 */
package com.raldarel.android.senukai.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.Px;

public class DrawableUtils {

    public static Drawable resizeDrawable(Context context, Drawable image, @Px int size) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        // setBounds changes the passed drawable itself, and its bounds stay size by size after the
        // call.
        image.setBounds(0, 0, size, size);
        image.draw(new Canvas(bitmap));

        return new BitmapDrawable(context.getResources(), bitmap);
    }

    public static void tintDrawable(Context context, Drawable drawable, int color) {
        // color is a resource id, resolved without a theme. SRC_ATOP keeps the drawable's own
        // alpha and replaces its color.
        drawable.setColorFilter(new PorterDuffColorFilter(context.getResources().getColor(color),
            PorterDuff.Mode.SRC_ATOP));
    }
}
