package com.raldarel.android.auth.ui.signup

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs

/**
 * The sign-up page's arguments (Safe Args form, written by hand): the request key its result goes
 * back under, when a screen asked for the sign-up.
 */
data class SignUpFragmentArgs(val source: String? = null) : NavArgs {

    fun toBundle(): Bundle = bundleOf(KEY_SOURCE to source)

    companion object {
        private const val KEY_SOURCE = "source"

        @JvmStatic
        fun fromBundle(bundle: Bundle): SignUpFragmentArgs = SignUpFragmentArgs(bundle.getString(KEY_SOURCE))
    }
}
