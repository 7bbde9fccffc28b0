package editstate

import com.raldarel.android.wishlist.presentation.screens.wishlistproductedit.WishlistProductEditOutputMessage
import events.ConsumableEvent
import menumodels.WishlistProductEditMenuItem

/** A wishlist product's sheet: its action rows, a running add to the cart or removal, and its message. */
data class WishlistProductEditBottomSheetState(
    val menuItems: List<WishlistProductEditMenuItem> = emptyList(),
    val isLoading: Boolean = false,
    val message: ConsumableEvent<WishlistProductEditOutputMessage>? = null,
    val shouldClose: Boolean = false,
)
