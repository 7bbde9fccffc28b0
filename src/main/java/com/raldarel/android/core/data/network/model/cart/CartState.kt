/*
 * Lists five cart states, each carrying its lowercase name in state.
 */
package com.raldarel.android.core.data.network.model.cart

enum class CartState(val state: String) {
    INITIAL(state = "initial"),
    OPEN(state = "open"),
    CHECKOUT(state = "checkout"),
    CLOSED(state = "closed"),
    CLEAR(state = "clear")
}
