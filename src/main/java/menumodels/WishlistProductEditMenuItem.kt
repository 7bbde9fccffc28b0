package menumodels

import com.raldarel.android.wishlist.presentation.models.WishlistProductEditMenuType

/** An action row of a wishlist product's sheet. */
data class WishlistProductEditMenuItem(val type: WishlistProductEditMenuType)
