/*
 * Three ordered positions for a delivery option: FIRST, CENTER and LAST.
 */
package com.raldarel.android.categoriespage.presentation.dynamicfilters.models

enum class DeliveryOptionPosition {
    FIRST,
    CENTER,
    LAST
}
