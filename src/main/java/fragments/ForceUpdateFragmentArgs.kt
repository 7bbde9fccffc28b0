package fragments

import android.os.Bundle

/**
 * The force update screen's arguments (navigation_force_update), written by hand in the form of a
 * Safe Args class.
 */
data class ForceUpdateFragmentArgs(
    val currentVersion: String,
    val requiredVersion: String,
) {
    fun toBundle(): Bundle = Bundle().apply {
        putString("currentVersion", currentVersion)
        putString("requiredVersion", requiredVersion)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ForceUpdateFragmentArgs {
            bundle.classLoader = ForceUpdateFragmentArgs::class.java.classLoader
            val currentVersion = requireNotNull(bundle.getString("currentVersion")) {
                "Required argument \"currentVersion\" is missing and does not have an android:defaultValue"
            }
            val requiredVersion = requireNotNull(bundle.getString("requiredVersion")) {
                "Required argument \"requiredVersion\" is missing and does not have an android:defaultValue"
            }
            return ForceUpdateFragmentArgs(currentVersion, requiredVersion)
        }
    }
}
