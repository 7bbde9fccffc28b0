package viewstate

import com.raldarel.android.wishlist.presentation.screens.wishlist.WishlistEvent
import events.ConsumableEvent

/** The wishlist screen: its title and its one-shot event. */
data class WishlistState(val title: String, val event: ConsumableEvent<WishlistEvent?>?)
