/*
 * Has one context value, checkout, for the billing option selected event.
 */
package com.raldarel.android.core.data.analytics.checkout

enum class CheckoutAnalyticsConstantsBillingOptionSelectedContextValue(val paramValue: String) {
    CHECKOUT("checkout");
}
