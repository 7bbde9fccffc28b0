package utils

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

/**
 * Reads arguments from a Bundle the same way on every Android version.
 */
object BundleUtils {

    fun <T : Parcelable> getParcelable(bundle: Bundle, clazz: Class<T>, key: String): T? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(key, clazz)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable(key)
        }
}
