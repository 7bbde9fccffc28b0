/*
 * Pairs each filtering action constant with a fixed Long code.
 */
package com.raldarel.android.categoriespage.presentation.promo.enums

enum class PromotionFilteringType(val type: Long) {
    RESET_FILTERS(-1),
    SELECT_ALL(0)
}
