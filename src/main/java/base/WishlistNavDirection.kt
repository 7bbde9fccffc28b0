package base

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.raldarel.android.senukai.R
import com.raldarel.android.wishlist.presentation.screens.updatewishlist.WishlistNavData

/** To the screen that makes a wishlist (no id) or renames one. */
data class WishlistNavDirection(val wishlist: WishlistNavData) : NavDirections {
    override val actionId: Int get() = R.id.actionGlobalToCreateOrUpdateWishlist
    override val arguments: Bundle get() = bundleOf("wishlist" to wishlist)
}
