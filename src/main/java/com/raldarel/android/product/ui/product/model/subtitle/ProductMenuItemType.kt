/*
 * Two kinds of product menu item: product info and manufacture description.
 */
package com.raldarel.android.product.ui.product.model.subtitle

enum class ProductMenuItemType {
    PRODUCT_INFO,
    MANUFACTURE_DESCRIPTION
}
