/*
 * Moves the contact details parameters through navigation as one value under the params key.
 * fromBundle reads back what toBundle writes through BundleUtils, and fromSavedStateHandle reads
 * it from saved state. Both readers fail with IllegalArgumentException from requireNotNull when
 * the key is missing.
 */
package screens

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.raldarel.android.core.ui.address.model.ContactDetailsParams
import utils.BundleUtils

/**
 * The contact details screen's navigation arguments (Safe Args form, written by hand).
 */
data class ContactDetailsFragmentArgs(val params: ContactDetailsParams) : NavArgs {

    fun toBundle(): Bundle = bundleOf(KEY_PARAMS to params)

    companion object {
        private const val KEY_PARAMS = "params"

        @JvmStatic
        fun fromBundle(bundle: Bundle): ContactDetailsFragmentArgs =
            ContactDetailsFragmentArgs(requireNotNull(BundleUtils.getParcelable(bundle, ContactDetailsParams::class.java, KEY_PARAMS)))

        @JvmStatic
        fun fromSavedStateHandle(handle: SavedStateHandle): ContactDetailsFragmentArgs =
            ContactDetailsFragmentArgs(requireNotNull(handle.get<ContactDetailsParams>(KEY_PARAMS)))
    }
}
