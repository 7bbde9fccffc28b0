/*
 * Declares three constants on one line, with no fields or behavior.
 */
package com.raldarel.android.core.ui.model.product

enum class CategoryProductType {
    PRODUCT_LIST_SCREEN, FRONT_SCREEN, COMPARISON_SCREEN
}
