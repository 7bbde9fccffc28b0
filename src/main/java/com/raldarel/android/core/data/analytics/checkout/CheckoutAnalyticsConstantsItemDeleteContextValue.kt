/*
 * Has one context value, cart, for the item delete event.
 */
package com.raldarel.android.core.data.analytics.checkout

enum class CheckoutAnalyticsConstantsItemDeleteContextValue(val paramValue: String) {
    CART("cart");
}
