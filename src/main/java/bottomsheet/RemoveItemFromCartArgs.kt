/*
 * Reads the remove-item parameter from a navigation bundle under the key "item".
 */
package bottomsheet

import android.os.Bundle
import androidx.navigation.NavArgs
import com.raldarel.android.checkout.cart.ui.remove.model.navigation.RemoveItemFromCartNavigationParam
import utils.BundleUtils

/** The remove-item sheet's navigation arguments (Safe Args form, written by hand). */
data class RemoveItemFromCartArgs(val item: RemoveItemFromCartNavigationParam) : NavArgs {
    companion object {
        /**
         * Throws IllegalArgumentException when the bundle has no "item".
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            RemoveItemFromCartArgs(requireNotNull(BundleUtils.getParcelable(bundle, RemoveItemFromCartNavigationParam::class.java, "item")))
    }
}
