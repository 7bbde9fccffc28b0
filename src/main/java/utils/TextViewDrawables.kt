package utils

import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/** Puts the drawable [resId], [width] x [height], at the text's start, tinted in [tint] when given; 0 clears it. */
fun TextView.setDrawableLeft(@DrawableRes resId: Int, width: Int, height: Int, tint: Int?) {
    val drawable = if (resId == 0) null else ContextCompat.getDrawable(context, resId)?.mutate()
    drawable?.setBounds(0, 0, width, height)
    if (tint != null) drawable?.setTint(tint)
    setCompoundDrawablesRelative(drawable, null, null, null)
}
