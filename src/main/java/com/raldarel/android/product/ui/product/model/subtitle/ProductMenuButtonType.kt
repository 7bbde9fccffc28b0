/*
 * Two kinds of product menu button: scrolling up and checking store.
 */
package com.raldarel.android.product.ui.product.model.subtitle

enum class ProductMenuButtonType {
    SCROLL_UP,
    CHECKING_STORE
}
