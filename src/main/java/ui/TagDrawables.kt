package ui

import android.graphics.drawable.Drawable
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import drawables.tinted

/** True for a colour that Color.parseColor reads: #RRGGBB or #AARRGGBB. */
fun String?.isHexColor(): Boolean = this != null && Regex("#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})").matches(this)

/** A colour to tint a loaded drawable in. */
data class ColorTint(val color: Int)

/** Loads an image as a text view's start drawable, [width] x [height], tinted when [tint] is given. */
object CompoundDrawableLoader {

    fun load(textView: TextView, url: String, width: Int, height: Int, tint: ColorTint?) {
        Glide.with(textView).load(url).into(object : CustomTarget<Drawable>(width, height) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                val drawable = if (tint != null) resource.tinted(tint.color) else resource
                drawable?.setBounds(0, 0, width, height)
                textView.setCompoundDrawablesRelative(drawable, null, null, null)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                textView.setCompoundDrawablesRelative(null, null, null, null)
            }
        })
    }
}
