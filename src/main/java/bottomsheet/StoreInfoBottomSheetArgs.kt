/*
 * Builds the store info sheet's arguments from a Bundle or a SavedStateHandle; toBundle writes the
 * config under KEY_CONFIG, where both readers look.
 */
package bottomsheet

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.raldarel.android.core.views.storeinfo.navigation.StoreInfoNavData
import utils.BundleUtils

/**
 * The store info sheet's navigation arguments (Safe Args form, written by hand).
 */
data class StoreInfoBottomSheetArgs(val config: StoreInfoNavData) : NavArgs {

    /**
     * The key matches the readers below, so a bundle made here round-trips.
     */
    fun toBundle(): Bundle = bundleOf(KEY_CONFIG to config)

    companion object {
        // Public, so a SavedStateHandle can be filled under the same name.
        const val KEY_CONFIG = "config"

        // Throws IllegalArgumentException when the bundle has no config.
        @JvmStatic
        fun fromBundle(bundle: Bundle): StoreInfoBottomSheetArgs =
            StoreInfoBottomSheetArgs(requireNotNull(BundleUtils.getParcelable(bundle, StoreInfoNavData::class.java, KEY_CONFIG)))

        // Lets a view model read the same argument from its SavedStateHandle; it throws
        // IllegalArgumentException if the handle has no config.
        @JvmStatic
        fun fromSavedStateHandle(handle: SavedStateHandle): StoreInfoBottomSheetArgs =
            StoreInfoBottomSheetArgs(requireNotNull(handle.get<StoreInfoNavData>(KEY_CONFIG)))
    }
}
