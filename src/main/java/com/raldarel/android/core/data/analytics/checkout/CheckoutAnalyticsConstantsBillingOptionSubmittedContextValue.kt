/*
 * Has one context value, checkout, for the billing option submitted event.
 */
package com.raldarel.android.core.data.analytics.checkout

enum class CheckoutAnalyticsConstantsBillingOptionSubmittedContextValue(val paramValue: String) {
    CHECKOUT("checkout");
}
