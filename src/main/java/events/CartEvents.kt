package events

/** Counts that the bottom bar shows as badges on the cart and wishlist tabs. */
sealed class CartEvents {
    abstract fun count(): Int

    data class CartCountChanged(val count: Int) : CartEvents() {
        override fun count() = count
    }

    data class WishlistCountChanged(val count: Int) : CartEvents() {
        override fun count() = count
    }
}
