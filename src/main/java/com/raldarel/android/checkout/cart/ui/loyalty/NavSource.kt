/*
 * Tells which screen opened the redeem flow, and so whether the cart or the checkout redeem
 * request runs.
 */
package com.raldarel.android.checkout.cart.ui.loyalty

internal enum class NavSource {
    CART,

    CHECKOUT,
}
