/*
 * Declares seventeen constants with no fields or behavior, and their declaration order fixes each
 * one's ordinal.
 */
package com.raldarel.android.core.ui.model.navigation

enum class ProductSource {
    HOME,
    SEARCH,
    PROMOTIONS,
    BARCODE,
    PRODUCT,
    PRODUCTS_LIST,
    ORDER,
    CATEGORIES,
    PRODUCT_UPSELL,
    ADD_TO_CART_UPSELL,
    CART,
    CART_UPSELL,
    WISHLIST,
    DEEPLINK,
    CHECKOUT_SUCCESS,
    REVIEW_OPTIONS,
    COMPARISON
}
