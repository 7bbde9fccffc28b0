package com.raldarel.android.core.ui.wishlist

import events.ConsumableEvent
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** Tells the screens following it that the user's wishlists changed, so that they show it; one opened later loads them as they are. */
@Singleton
class FavoriteChangeNotifier @Inject constructor() {

    val changes = Changes()

    class Changes {
        private val values = MutableSharedFlow<ConsumableEvent<WishlistFavoriteLoadingChange>>(0, 1, BufferOverflow.DROP_OLDEST)

        val flow: SharedFlow<ConsumableEvent<WishlistFavoriteLoadingChange>> = values.asSharedFlow()

        fun post(change: ConsumableEvent<WishlistFavoriteLoadingChange>) {
            values.tryEmit(change)
        }
    }
}
