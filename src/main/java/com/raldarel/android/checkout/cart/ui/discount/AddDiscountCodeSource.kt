/*
 * Two constants, CART and CHECKOUT, naming where discount entry began.
 */
package com.raldarel.android.checkout.cart.ui.discount

enum class AddDiscountCodeSource {
    CART, CHECKOUT
}
