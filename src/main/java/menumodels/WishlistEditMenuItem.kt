package menumodels

import com.raldarel.android.wishlist.presentation.models.WishlistEditMenuType

/** An action row of a wishlist's sheet. */
data class WishlistEditMenuItem(val type: WishlistEditMenuType)
