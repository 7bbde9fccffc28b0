package drawables

import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat

/** A copy of the drawable tinted in [color]; null stays null. */
fun Drawable?.tinted(color: Int): Drawable? =
    this?.let { DrawableCompat.wrap(it.mutate()).apply { DrawableCompat.setTint(this, color) } }
