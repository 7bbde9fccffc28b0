/*
 * Four position values for an item: single, top, middle and bottom.
 */
package com.raldarel.android.product.ui.product.model

enum class ItemPositionType {
    SINGLE,
    TOP,
    MIDDLE,
    BOTTOM
}
