/*
 * Names each filter choice; ReviewFilterView maps button tags to these by exact name.
 */
package com.raldarel.android.product.ui.reviews.view

internal enum class FilteredItem {
    ALL,
    ONE,
    TWO,
    THREE,
    FOUR,
    FIVE
}
