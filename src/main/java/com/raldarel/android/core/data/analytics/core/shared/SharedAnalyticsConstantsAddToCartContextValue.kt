/*
 * Lists five add to cart contexts, from product_details to wishlist, as paramValue strings.
 */
package com.raldarel.android.core.data.analytics.core.shared

enum class SharedAnalyticsConstantsAddToCartContextValue(val paramValue: String) {
    PRODUCT_DETAILS("product_details"),
    PRODUCT_UPSELL("product_upsell"),
    ADD_TO_CART_UPSELL("add_to_cart_upsell"),
    CART_UPSELL("cart_upsell"),
    WISHLIST("wishlist");
}
