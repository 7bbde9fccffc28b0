package utils

import extensions.dpToPx

object DimensionUtils {
    /** Density-independent pixels in pixels of the current screen. */
    fun dpToPx(dp: Int): Int = dp.dpToPx()
}
