/*
 * Loads drawables, tints them, caches them in maps the caller owns, renders resources to bitmaps,
 * and wraps a few View and string calls with null handling. getDrawable is the common loading path
 * for the cached and tinted variants and for loadBitmap's fallback. Its null result on failure
 * therefore reaches callers as a null drawable rather than an exception.
 */
package com.raldarel.android.senukai.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import java.util.Arrays;
import java.util.Map;

public class ResourceUtils {

    /**
     * Looks resId up in the caller-owned cache and loads it through getDrawable on a miss. Failed
     * loads are not stored, so a missing resource is retried on every call. Every caller that hits
     * the cache gets the same Drawable instance.
     */
    @Nullable
    public static Drawable getCachedDrawable(Context context, Map<Integer, Drawable> cache,
            @DrawableRes int resId) {
        Drawable drawable = cache.get(resId);
        if (drawable == null) {
            drawable = getDrawable(context, resId);
            if (drawable != null) {
                cache.put(resId, drawable);
            }
        }
        return drawable;
    }

    @Nullable
    public static Drawable getCachedTintedDrawable(Context context, Map<Integer, Drawable> cache,
            @DrawableRes int resId, @ColorRes int colorId) {
        // The cache key is a hash of the drawable id and color id together, so one drawable tinted
        // with two colors occupies two entries. The same computation at lookup and store keeps
        // both keys equal.
        final Integer resourceIds[] = new Integer[] {resId, colorId};
        Drawable drawable = cache.get(HashCodeUtil.hash(23, Arrays.asList(resourceIds)));
        if (drawable == null) {
            drawable = getTintedDrawable(context, resId, colorId);
            if (drawable != null) {
                cache.put(HashCodeUtil.hash(23, Arrays.asList(resourceIds)), drawable);
            }
        }
        return drawable;
    }

    /**
     * Same as getCachedTintedDrawable but takes a resolved color value instead of a color
     * resource, and keys the cache on that value.
     */
    @Nullable
    public static Drawable getCachedTintedDrawableAlt(Context context, Map<Integer, Drawable> cache,
                                                      @DrawableRes int resId, @ColorInt int color) {
        final Integer resourceIds[] = new Integer[] {resId, color};
        Drawable drawable = cache.get(HashCodeUtil.hash(23, Arrays.asList(resourceIds)));
        if (drawable == null) {
            drawable = getTintedDrawableAlt(context, resId, color);
            if (drawable != null) {
                cache.put(HashCodeUtil.hash(23, Arrays.asList(resourceIds)), drawable);
            }
        }
        return drawable;
    }

    /**
     * Returns the dimension converted to pixels for the current display; 0 when context is null.
     */
    public static float getDimension(Context context, @DimenRes int id) {
        return context != null ? context.getResources().getDimension(id) : 0.0f;
    }

    /**
     * Tries the platform loader first and, on any exception, retries with VectorDrawableCompat
     * using the context's theme. A null context makes both attempts throw, so the result is null
     * rather than an exception.
     */
    @Nullable
    public static Drawable getDrawable(Context context, @DrawableRes int id) {
        Drawable drawable;
        try {
            drawable = context.getDrawable(id);
        } catch (Exception ex) {
            try {
                drawable = VectorDrawableCompat.create(context.getResources(), id,
                        context.getTheme());
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return drawable;
    }

    public static String getString(@Nullable Context context, @StringRes int id) {
        return context != null ? context.getString(id) : "";
    }

    /**
     * Resolves colorId through ColorUtils.getColor and passes the color to getTintedDrawableAlt.
     */
    public static Drawable getTintedDrawable(Context context, @DrawableRes int id,
            @ColorRes int colorId) {
        return getTintedDrawableAlt(context, id, ColorUtils.getColor(context, colorId));
    }

    public static Drawable getTintedDrawableAlt(Context context, @DrawableRes int id, @ColorInt int color) {
        final Drawable loaded = getDrawable(context, id);
        // mutate() gives this drawable its own state, so the color filter doesn't change other
        // drawables loaded from the same resource.
        final Drawable drawable = loaded != null ? loaded.mutate() : null;
        tintDrawable(drawable, color);
        return drawable;
    }

    /**
     * decodeResource returns null for resources it cannot decode as a bitmap, such as vectors.
     * Those are instead drawn into a new width×height ARGB_8888 bitmap, which uses 4 bytes per
     * pixel (100×100 gives 40,000 bytes). The decoder only writes outWidth and outHeight, so a
     * decoded raster is scaled to width×height afterwards. The result is null if both paths fail.
     */
    public static Bitmap loadBitmap(Context context, @DrawableRes int id, int width, int height) {
        Bitmap bitmap;
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.outWidth = width;
        options.outHeight = height;
        bitmap = BitmapFactory.decodeResource(context.getResources(), id, options);
        if (bitmap == null) {
            final Drawable drawable = getDrawable(context, id);
            if (drawable != null) {
                // A new drawable has empty bounds and would draw nothing into the bitmap without
                // this call.
                drawable.setBounds(0, 0, width, height);
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                final Canvas canvas = new Canvas(bitmap);
                drawable.draw(canvas);
            }
        } else {
            // Stretches to exactly width by height with filtering on, so the source aspect ratio
            // is not kept.
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        return bitmap;
    }

    /**
     * view must not be null here; the resource-id overload below skips a null view instead.
     */
    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    public static void setBackground(View view, @DrawableRes int id) {
        if (view != null) {
            view.setBackground(getDrawable(view.getContext(), id));
        }
    }

    public static void setBackgroundColor(View view, int color) {
        view.setBackgroundColor(color);
    }

    public static void setBackgroundColorResource(View view, @ColorRes int resId) {
        if (view != null) {
            view.setBackgroundColor(ColorUtils.getColor(view.getContext(), resId));
        }
    }

    /**
     * SRC_IN keeps the drawable's alpha and replaces its colors, so opaque pixels take the given
     * color and transparent ones stay transparent; null is ignored.
     */
    public static void tintDrawable(Drawable drawable, int color) {
        if (drawable != null) {
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Formats the string with formatArgs; empty string when context is null.
     */
    public static String getString(@Nullable Context context, @StringRes int id, Object... formatArgs) {
        return context != null ? context.getResources().getString(id, formatArgs) : "";
    }
}
