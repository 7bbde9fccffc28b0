package viewstate

import com.raldarel.android.wishlist.presentation.screens.wishlistedit.WishlistEditAction
import events.ConsumableEvent
import menumodels.WishlistEditMenuItem

/** A wishlist's sheet: its action rows and its one-shot action. */
data class WishlistEditViewState(
    val menuItems: List<WishlistEditMenuItem>,
    val event: ConsumableEvent<WishlistEditAction>?,
) {
    val items: List<WishlistEditMenuItem> get() = menuItems
}
