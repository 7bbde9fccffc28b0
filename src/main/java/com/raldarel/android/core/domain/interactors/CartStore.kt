package com.raldarel.android.core.domain.interactors

import cart.CartResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The cart as the server last answered it, for every screen that shows it.
 */
@Singleton
class CartStore @Inject constructor() {

    private val cart = MutableStateFlow<CartResponse?>(null)

    val state: StateFlow<CartResponse?> = cart.asStateFlow()

    fun store(response: CartResponse) {
        cart.value = response
    }

    fun update(response: CartResponse) = store(response)

    /** The cart as each change stores it. */
    fun flow(): Flow<CartResponse> = state.filterNotNull()

    /** The id of the cart last loaded; the discount code calls name the cart by it. */
    fun getCartId(): Long = checkNotNull(cart.value) { "no cart loaded" }.id
}
