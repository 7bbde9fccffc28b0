/*
 * Lists four purchase contexts, from checkout to deeplink, as paramValue strings.
 */
package com.raldarel.android.core.data.analytics.core.shared

enum class SharedAnalyticsConstantsPurchaseContextValue(val paramValue: String) {
    CHECKOUT("checkout"),
    ORDER("order"),
    ORDERS_LIST("orders_list"),
    DEEPLINK("deeplink");
}
