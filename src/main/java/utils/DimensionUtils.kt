package utils

import android.content.res.Resources
import kotlin.math.roundToInt

object DimensionUtils {
    /** Density-independent pixels in pixels of the current screen. */
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()
}
