/*
 * Stores the delete navigation data under "data" with toBundle. The companion reads it back from a
 * Bundle through BundleUtils.getParcelable, or from a SavedStateHandle.
 */
package shippingaddress

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.raldarel.android.profile.presentation.shippingaddresses.ShippingAddressDeleteNavData
import utils.BundleUtils

/** The delete sheet's navigation arguments (Safe Args form, written by hand): the address to delete. */
data class ShippingDeleteAddressBottomSheetArgs(val data: ShippingAddressDeleteNavData) : NavArgs {

    fun toBundle(): Bundle = bundleOf(KEY_DATA to data)

    companion object {
        // Whatever writes these arguments must use this same key, or both readers find nothing.
        private const val KEY_DATA = "data"

        // A bundle without the key, or one whose value BundleUtils does not return as
        // ShippingAddressDeleteNavData, makes requireNotNull throw IllegalArgumentException.
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShippingDeleteAddressBottomSheetArgs =
            ShippingDeleteAddressBottomSheetArgs(requireNotNull(BundleUtils.getParcelable(bundle, ShippingAddressDeleteNavData::class.java, KEY_DATA)))

        @JvmStatic
        fun fromSavedStateHandle(handle: SavedStateHandle): ShippingDeleteAddressBottomSheetArgs =
            ShippingDeleteAddressBottomSheetArgs(requireNotNull(handle.get<ShippingAddressDeleteNavData>(KEY_DATA)))
    }
}
