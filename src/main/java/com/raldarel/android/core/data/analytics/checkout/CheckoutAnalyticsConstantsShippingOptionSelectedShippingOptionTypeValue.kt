/*
 * Maps three shipping option types, from click_collect to home_delivery, to paramValue strings.
 */
package com.raldarel.android.core.data.analytics.checkout

enum class CheckoutAnalyticsConstantsShippingOptionSelectedShippingOptionTypeValue(val paramValue: String) {
    CLICK_COLLECT("click_collect"),
    PICKUP_TERMINAL("pickup_terminal"),
    HOME_DELIVERY("home_delivery");
}
