package utils

import android.content.res.Resources
import android.widget.CompoundButton
import kotlin.math.roundToInt

/** [dp] density-independent pixels in pixels. */
fun Int.toDp(): Int = (this * Resources.getSystem().displayMetrics.density).roundToInt()

/** A check box enabled or not, its changes handed to [onChecked]. */
fun CompoundButton.bind(enabled: Boolean, onChecked: (Boolean) -> Unit) {
    isEnabled = enabled
    setOnCheckedChangeListener { _, checked -> onChecked(checked) }
}
