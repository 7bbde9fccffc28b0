/*
 * Slider data kinds, each paired with the string key that names it.
 */
package com.raldarel.android.frontpage.ui.model

enum class SliderViewDataType(val type: String) {
    CATEGORY("category"),
    PROMOTION("promotion"),
    PRODUCT_LIST("productlist")
}
