package state

import com.raldarel.android.wishlist.presentation.screens.nestedwishlist.UiMessage
import events.ConsumableEvent

/** One wishlist's products: the rows, what runs (first load, a removal, an add to the cart) and the message. */
data class WishlistNestedState(
    val items: List<Any> = emptyList(),
    val isLoading: Boolean = true,
    val isUnfavoriting: Boolean = false,
    val isAddingToCart: Boolean = false,
    val message: ConsumableEvent<UiMessage>? = null,
)
