package bottomsheet

import com.raldarel.android.core.views.wishlist.WishlistEvent
import events.ConsumableEvent
import wishlistitem.WishlistItem

/** The wishlists sheet: the user's lists with the product's ones ticked, progress and the one-shot event. */
data class WishlistBottomSheetState(
    val items: List<WishlistItem> = emptyList(),
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val event: ConsumableEvent<WishlistEvent>? = null,
)
