package state

import com.raldarel.android.wishlist.presentation.screens.wishliststart.nestedwishlists.WishlistsNestedFragmentEffect
import events.ConsumableEvent
import models.Wishlist

/** The user's wishlists screen: the lists (null until loaded), its spinners and its one-shot effect. */
data class WishlistsState(
    val wishlists: List<Wishlist>? = null,
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val isPaginating: Boolean = false,
    val message: ConsumableEvent<WishlistsNestedFragmentEffect>? = null,
) {
    val effect: ConsumableEvent<WishlistsNestedFragmentEffect>? get() = message
}
