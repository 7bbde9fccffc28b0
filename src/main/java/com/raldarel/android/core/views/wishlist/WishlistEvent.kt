package com.raldarel.android.core.views.wishlist

/** What the wishlists sheet does once: close, or tell of a failure. */
sealed class WishlistEvent {
    object Dismiss : WishlistEvent()
    data class ShowError(val message: String?) : WishlistEvent()
}
