package common

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/** The e-mail confirmation screen's arguments (Safe Args form, written by hand): the address the e-mail went to. */
data class EmailConfirmationFragmentArgs(val email: String) : NavArgs {

    fun toBundle(): Bundle = bundleOf(KEY_EMAIL to email)

    companion object {
        private const val KEY_EMAIL = "email"

        @JvmStatic
        fun fromBundle(bundle: Bundle): EmailConfirmationFragmentArgs =
            EmailConfirmationFragmentArgs(requireNotNull(bundle.getString(KEY_EMAIL)))

        @JvmStatic
        fun fromSavedStateHandle(handle: SavedStateHandle): EmailConfirmationFragmentArgs =
            EmailConfirmationFragmentArgs(requireNotNull(handle.get<String>(KEY_EMAIL)))
    }
}
