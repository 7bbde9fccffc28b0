package authtabs

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs
import com.raldarel.android.auth.ui.auth.AuthType

/**
 * The auth tabs' arguments (Safe Args form, written by hand): the tab to open, and, when a screen
 * asked for the log-in to go on ([argFlag]), the request key its result goes back under ([argValue]).
 */
data class AuthArgs(
    val authType: AuthType = AuthType.LOG_IN,
    val argFlag: Boolean = false,
    val argValue: String? = null,
) : NavArgs {

    fun toBundle(): Bundle = bundleOf(KEY_AUTH_TYPE to authType.name, KEY_FLAG to argFlag, KEY_VALUE to argValue)

    companion object {
        private const val KEY_AUTH_TYPE = "authType"
        private const val KEY_FLAG = "argFlag"
        private const val KEY_VALUE = "argValue"

        @JvmStatic
        fun fromBundle(bundle: Bundle): AuthArgs = AuthArgs(
            bundle.getString(KEY_AUTH_TYPE)?.let(AuthType::valueOf) ?: AuthType.LOG_IN,
            bundle.getBoolean(KEY_FLAG),
            bundle.getString(KEY_VALUE),
        )
    }
}
