package extensions

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/** Density-independent pixels to pixels. */
fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).roundToInt()

val Int.toPx: Int get() = dpToPx()

val Int.dpToPx: Int get() = dpToPx()

@JvmName("dpToPxOf")
fun dpToPx(dp: Int): Int = dp.dpToPx()

fun Context.contextDrawable(@DrawableRes res: Int): Drawable? = ContextCompat.getDrawable(this, res)

/**
 * Shows the image at [url], scaled to [width] x [height] pixels, at the start of the text;
 * [placeholder] stands there until it loads, and stays when it fails.
 */
fun TextView.setDrawablesByUrl(url: String?, width: Int, height: Int, placeholder: Drawable?) {
    placeholder?.setBounds(0, 0, width, height)
    setCompoundDrawablesRelative(placeholder, null, null, null)
    if (url.isNullOrEmpty()) return
    Glide.with(this).load(url).override(width, height).into(object : CustomTarget<Drawable>(width, height) {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            resource.setBounds(0, 0, width, height)
            setCompoundDrawablesRelative(resource, null, null, null)
        }

        override fun onLoadCleared(placeholderDrawable: Drawable?) = Unit
    })
}

/** Runs [block] with each value of [flow] while the screen's view is started. */
fun <T> Fragment.observe(flow: Flow<T>, block: (T) -> Unit) {
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { block(it) }
        }
    }
}

/** Runs [block] with each value of [liveData] while the screen's view lives. */
fun <T> Fragment.observe(liveData: LiveData<T>, block: (T) -> Unit) {
    liveData.observe(viewLifecycleOwner) { block(it) }
}

fun Context.drawable(@DrawableRes res: Int): Drawable? = contextDrawable(res)

fun CharSequence?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()

/** The colour the theme gives [attr], or [default] when it has none. */
fun Context.resolveColor(attr: Int, default: Int): Int = themes.resolveThemeColor(this, attr, default)

fun Context.resolveColorAttr(attr: Int, default: Int): Int = resolveColor(attr, default)
