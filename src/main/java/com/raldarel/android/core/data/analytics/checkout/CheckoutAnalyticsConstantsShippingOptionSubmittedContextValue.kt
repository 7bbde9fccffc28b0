/*
 * Has one context value, checkout, for the shipping option submitted event.
 */
package com.raldarel.android.core.data.analytics.checkout

enum class CheckoutAnalyticsConstantsShippingOptionSubmittedContextValue(val paramValue: String) {
    CHECKOUT("checkout");
}
