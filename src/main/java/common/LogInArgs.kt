package common

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs

/**
 * The log-in page's arguments (Safe Args form, written by hand): the request key its result goes
 * back under, when a screen asked for the log-in.
 */
data class LogInArgs(val sourceScreen: String? = null) : NavArgs {

    fun toBundle(): Bundle = bundleOf(KEY_SOURCE_SCREEN to sourceScreen)

    companion object {
        private const val KEY_SOURCE_SCREEN = "sourceScreen"

        @JvmStatic
        fun fromBundle(bundle: Bundle): LogInArgs = LogInArgs(bundle.getString(KEY_SOURCE_SCREEN))
    }
}
