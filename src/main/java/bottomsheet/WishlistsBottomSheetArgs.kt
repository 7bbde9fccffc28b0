/*
 * Packs the wishlists sheet's single argument, the product, into a Bundle under the "product" key
 * and reads it back from a SavedStateHandle under that same key.
 */
package bottomsheet

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.raldarel.android.core.views.wishlist.WishlistProductNavData

/**
 * The wishlists sheet's navigation arguments (Safe Args form, written by hand).
 */
data class WishlistsBottomSheetArgs(val product: WishlistProductNavData) : NavArgs {

    fun toBundle(): Bundle = bundleOf(KEY_PRODUCT to product)

    companion object {
        private const val KEY_PRODUCT = "product"

        // requireNotNull throws IllegalArgumentException when the handle holds no product under
        // that key.
        @JvmStatic
        fun fromSavedStateHandle(handle: SavedStateHandle): WishlistsBottomSheetArgs =
            WishlistsBottomSheetArgs(requireNotNull(handle.get<WishlistProductNavData>(KEY_PRODUCT)))
    }
}
