/*
 * Names three filter-selection states as plain constants carrying no data.
 */
package com.raldarel.android.categoriespage.presentation.promo.enums

enum class PromotionTypeOfFiltration { ALL_FILTERS_SELECTED, NO_FILTERS_SELECTED, ANY_FILTERS_SELECTED}
