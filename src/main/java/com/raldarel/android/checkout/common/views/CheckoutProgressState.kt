/*
 * The three checkout steps, in order; CheckoutToolbar picks one by its ordinal.
 */
package com.raldarel.android.checkout.common.views

enum class CheckoutProgressState {
    DELIVERY, PAYMENT, REVIEW
}
