/*
 * Carries the terms data under the one key "data". toBundle writes it, and the companion reads it
 * back from either a Bundle or a SavedStateHandle.
 */
package sheets

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.raldarel.android.core.ui.navigation.models.terms.conditions.TermsAndConditionData
import utils.BundleUtils

/**
 * The terms sheet's navigation arguments (Safe Args form, written by hand).
 */
data class TermsArgs(val data: TermsAndConditionData) : NavArgs {

    fun toBundle(): Bundle = bundleOf(KEY_DATA to data)

    companion object {
        private const val KEY_DATA = "data"

        // If the key is missing, requireNotNull throws IllegalArgumentException, so the sheet
        // fails at once without its data; the SavedStateHandle reader does the same.
        @JvmStatic
        fun fromBundle(bundle: Bundle): TermsArgs =
            TermsArgs(requireNotNull(BundleUtils.getParcelable(bundle, TermsAndConditionData::class.java, KEY_DATA)))

        @JvmStatic
        fun fromSavedStateHandle(handle: SavedStateHandle): TermsArgs =
            TermsArgs(requireNotNull(handle.get<TermsAndConditionData>(KEY_DATA)))
    }
}
