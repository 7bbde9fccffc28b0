/*
 * Lists thirteen item view contexts, from home to deeplink, each paired with its snake_case
 * paramValue. A new place that opens an item needs a new constant here.
 */
package com.raldarel.android.core.data.analytics.core.shared

enum class SharedAnalyticsConstantsViewItemContextValue(val paramValue: String) {
    HOME("home"),
    SEARCH("search"),
    BARCODE("barcode"),
    PRODUCTS_LIST("products_list"),
    ORDER("order"),
    PRODUCT_UPSELL("product_upsell"),
    ADD_TO_CART_UPSELL("add_to_cart_upsell"),
    CART("cart"),
    CART_UPSELL("cart_upsell"),
    WISHLIST("wishlist"),
    REVIEW_OPTIONS("review_options"),
    CHECKOUT_SUCCESS("checkout_success"),
    DEEPLINK("deeplink");
}
