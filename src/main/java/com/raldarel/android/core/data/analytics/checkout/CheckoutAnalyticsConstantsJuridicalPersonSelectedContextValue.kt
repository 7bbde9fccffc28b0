/*
 * Has one context value, checkout, for the juridical person selected event.
 */
package com.raldarel.android.core.data.analytics.checkout

enum class CheckoutAnalyticsConstantsJuridicalPersonSelectedContextValue(val paramValue: String) {
    CHECKOUT("checkout");
}
