/*
 * Rebuilds the sheet's argument from a Bundle or from a SavedStateHandle; both read the parcelable
 * stored under the key "data". When the value is absent, requireNotNull throws
 * IllegalArgumentException.
 */
package productinfo

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.raldarel.android.product.ui.product.info.model.navigation.ProductInfoViewContainerNavigation
import utils.BundleUtils

/** The product info sheet's navigation arguments (Safe Args form, written by hand). */
data class ProductInfoBottomSheetArgs(val data: ProductInfoViewContainerNavigation) : NavArgs {
    companion object {
        /**
         * JvmStatic lets Java callers reach it as a static method on the class.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductInfoBottomSheetArgs = ProductInfoBottomSheetArgs(
            requireNotNull(BundleUtils.getParcelable(bundle, ProductInfoViewContainerNavigation::class.java, "data")))

        /**
         * ProductInfoViewModel reads its infoItems through this.
         */
        @JvmStatic
        fun fromSavedStateHandle(handle: SavedStateHandle): ProductInfoBottomSheetArgs =
            ProductInfoBottomSheetArgs(requireNotNull(handle.get<ProductInfoViewContainerNavigation>("data")))
    }
}
