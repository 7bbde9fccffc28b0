/*
 * Holds three pay contexts; orders and order are distinct strings.
 */
package com.raldarel.android.core.data.analytics.checkout

enum class CheckoutAnalyticsConstantsPayContextValue(val paramValue: String) {
    CHECKOUT("checkout"),
    ORDERS("orders"),
    ORDER("order");
}
