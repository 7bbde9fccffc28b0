/*
 * Takes the filters from inMemoryFiltersHolder, keeps those with a positive count and publishes
 * them to filtersLiveData, which PromoFilteringFragment observes.
 */
package com.raldarel.android.categoriespage.presentation.promo.promofiltering

import com.raldarel.android.core.ui.navigation.models.promo.PromotionFiltersItem

/**
 * Publishes the current filters that contain at least one item.
 */
internal suspend fun PromoFilteringViewModel.loadActiveFilters() {
    val result = mutableListOf<PromotionFiltersItem>()
    // A count of 0 or below drops the filter, so a holder with no counted filters publishes an
    // empty list.
    val filtered = inMemoryFiltersHolder.currentFilters.filter {
        it.count > 0
    }
    result.addAll(filtered)
    result.forEach {
        val count = it.count
    }
    publish(
        filtersLiveData,
        result
    )
}
