/*
 * Two subtitle kinds: delivery options and attributes options.
 */
package com.raldarel.android.product.ui.product.model.subtitle

enum class ProductSubtitleType {
    DELIVERY_OPTIONS,
    ATTRIBUTES_OPTIONS
}
