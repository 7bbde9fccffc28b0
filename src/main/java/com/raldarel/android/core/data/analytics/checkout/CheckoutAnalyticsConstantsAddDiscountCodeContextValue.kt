/*
 * Lists where a discount code is added, cart or checkout, as paramValue strings.
 */
package com.raldarel.android.core.data.analytics.checkout

enum class CheckoutAnalyticsConstantsAddDiscountCodeContextValue(val paramValue: String) {
    CART("cart"),
    CHECKOUT("checkout");
}
