/*
 * Declares four constants with no fields or behavior of their own.
 */
package com.raldarel.android.core.ui.model.navigation

enum class CheckoutSuccessSource {
    CHECKOUT,
    ORDER,
    ORDERS_LIST,
    DEEPLINK
}
