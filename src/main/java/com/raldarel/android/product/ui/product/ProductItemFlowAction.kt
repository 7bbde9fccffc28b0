/*
 * Handles each product variant emitted for the product screen. It maps the screen's navigation
 * source to an analytics context, tracks a view event when one matches, then clears the view
 * model's cached items and stores the variant as the current product state. Tracking happens
 * before the state changes.
 */
package com.raldarel.android.product.ui.product

import com.raldarel.android.core.data.analytics.core.shared.SharedAnalyticsConstants.ViewItem.ContextValue
import com.raldarel.android.core.ui.model.navigation.ProductSource
import analytics.ViewItemEvent
import productdata.CartItemVariant

class ProductItemFlowAction(private val viewModel: ProductViewModel) {
    operator fun invoke(emittedValue: CartItemVariant) {
        // Any source not listed falls to else and gives null, so no event is sent. For example,
        // SEARCH gives ContextValue.SEARCH, and an item with itemId 42 is tracked as "42".
        val contextValue = when (viewModel.args.source) {
            ProductSource.HOME -> ContextValue.HOME
            ProductSource.SEARCH -> ContextValue.SEARCH
            ProductSource.BARCODE -> ContextValue.BARCODE
            ProductSource.PRODUCTS_LIST -> ContextValue.PRODUCTS_LIST
            ProductSource.ORDER -> ContextValue.ORDER
            ProductSource.PRODUCT_UPSELL -> ContextValue.PRODUCT_UPSELL
            ProductSource.ADD_TO_CART_UPSELL -> ContextValue.ADD_TO_CART_UPSELL
            ProductSource.CART -> ContextValue.CART
            ProductSource.CART_UPSELL -> ContextValue.CART_UPSELL
            ProductSource.WISHLIST -> ContextValue.WISHLIST
            ProductSource.CHECKOUT_SUCCESS -> ContextValue.CHECKOUT_SUCCESS
            ProductSource.REVIEW_OPTIONS -> ContextValue.REVIEW_OPTIONS
            ProductSource.DEEPLINK -> ContextValue.DEEPLINK
            else -> null
        }

        // Only sources with a matching analytics context are tracked
        contextValue?.let {
            viewModel.analytics.track(
                ViewItemEvent(
                    context = it,
                    itemId = emittedValue.itemId.toString(),
                    productName = emittedValue.name
                )
            )
        }
        // The cache is emptied before the new variant is stored, so it is already clear when
        // productState changes.
        viewModel.cachedItems.clear()
        viewModel.productState.value = emittedValue
    }
}
