/*
 * Lists eight add to wishlist contexts. Beyond the add to cart set it adds home, search,
 * products_list and cart_item_delete.
 */
package com.raldarel.android.core.data.analytics.core.shared

enum class SharedAnalyticsConstantsAddToWishlistContextValue(val paramValue: String) {
    HOME("home"),
    SEARCH("search"),
    PRODUCTS_LIST("products_list"),
    PRODUCT_DETAILS("product_details"),
    PRODUCT_UPSELL("product_upsell"),
    ADD_TO_CART_UPSELL("add_to_cart_upsell"),
    CART_UPSELL("cart_upsell"),
    CART_ITEM_DELETE("cart_item_delete");
}
