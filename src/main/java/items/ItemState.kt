package items

/** A cart line on its way out of the cart: ready to go, with its line id. */
sealed class ItemState {
    data class Ready(val itemId: Long) : ItemState()
}
