package utils

import android.graphics.drawable.Drawable
import android.widget.TextView
import extensions.setDrawablesByUrl

/** A label's start icon from an image address. */
object TextDrawableLoader {
    fun loadStartDrawable(view: TextView, url: String?, width: Int, height: Int, placeholder: Drawable?) =
        view.setDrawablesByUrl(url, width, height, placeholder)
}
