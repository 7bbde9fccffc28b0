/*
 * Has one context value, checkout, for the shipping option selected event.
 */
package com.raldarel.android.core.data.analytics.checkout

enum class CheckoutAnalyticsConstantsShippingOptionSelectedContextValue(val paramValue: String) {
    CHECKOUT("checkout");
}
