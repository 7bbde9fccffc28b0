/*
 * Defines five checkout keys, from shipping_option_type to currency, each returning its string
 * through the paramName property that ComparisonHeaderGroupDelegateAdapter requires.
 */
package com.raldarel.android.core.data.analytics.checkout

import analytics.ComparisonHeaderGroupDelegateAdapter

enum class CheckoutAnalyticsParam(override val paramName: String) : ComparisonHeaderGroupDelegateAdapter {
    SHIPPING_OPTION_TYPE("shipping_option_type"),
    BILLING_OPTION_TYPE("billing_option_type"),
    TRANSACTION_ID("transaction_id"),
    VALUE("value"),
    CURRENCY("currency")
}
