/*
 * Builder-style wrapper around a Material Snackbar that sets the message color, background tint
 * and a leading icon on the message text. Each setter returns this for chaining. setImage and
 * setImageSize reapply the icon at once, while setImageColor only stores a value that takes effect
 * on the next of those two calls, so call order decides whether a tint is applied.
 */
package com.raldarel.android.senukai.utils.widgets;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Px;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.utils.DrawableUtils;

public class StyledSnackBar {

    /**
     * 0 keeps the drawable's own size.
     */
    public int imageSize = 0;
    /**
     * Color.WHITE is negative as a signed int, so with this default the imageColor > 0 check fails
     * and no tint is applied.
     */
    public int imageColor = Color.WHITE;

    public final Snackbar snackBar;
    public Drawable image;

    private StyledSnackBar(@NonNull View v, @NonNull CharSequence text, int duration) {
        snackBar = Snackbar.make(v, text, duration);
    }

    public static StyledSnackBar make(@NonNull View v, @NonNull CharSequence text, int duration) {
        // Every instance starts with white message text.
        return new StyledSnackBar(v, text, duration)
                .setMessageTextColor(Color.WHITE);
    }

    public Snackbar getSnackBar() {
        return snackBar;
    }

    public StyledSnackBar setMessageTextColor(@ColorInt int color) {
        ((SnackbarContentLayout) ((android.view.ViewGroup) snackBar.getView()).getChildAt(0))
                .getMessageView().setTextColor(color);

        return this;
    }

    public StyledSnackBar setBackgroundColor(@ColorInt int color) {
        snackBar.setBackgroundTintList(ColorStateList.valueOf(color));
        return this;
    }

    public StyledSnackBar setImage(Drawable image) {
        this.image = image;
        updateDrawable();
        return this;
    }

    public StyledSnackBar setImageSize(@Px int imageSize) {
        this.imageSize = imageSize;
        updateDrawable();
        return this;
    }

    public StyledSnackBar setImageColor(@ColorRes int imageColor) {
        // Only stored, as a color resource id, and passed to tintDrawable by updateDrawable.
        this.imageColor = imageColor;
        return this;
    }

    public StyledSnackBar setImagePadding(int imagePadding) {
        getTextView().setCompoundDrawablePadding(imagePadding);
        return this;
    }

    public void show() {
        snackBar.show();
    }

    private void updateDrawable() {
        // Nothing is shown until an image is set; size and color can be given earlier and are used
        // then.
        if (image == null) {
            return;
        }
        if (imageSize > 0) {
            // The stored image is replaced by the resized one, so each later update resizes the
            // already-resized drawable.
            image = DrawableUtils.resizeDrawable(snackBar.getContext(), image, imageSize);
        }

        if (imageColor > 0) {
            DrawableUtils.tintDrawable(getSnackBar().getContext(), image, imageColor);
        }

        // Intrinsic bounds place the icon at the left of the message at its own size.
        getTextView().setCompoundDrawablesWithIntrinsicBounds(image, null, null, null);
        getTextView().invalidate();
    }

    private TextView getTextView() {
        return snackBar.getView().findViewById(R.id.snackbar_text);
    }
}
