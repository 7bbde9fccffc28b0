/*
 * Rebuilds the filter list from the current filtersLiveData value, changes the selection on the
 * copies and publishes them back, so the observing fragment redraws.
 */
package com.raldarel.android.categoriespage.presentation.promo.promofiltering

import com.raldarel.android.categoriespage.presentation.promo.enums.PromotionFilteringType
import com.raldarel.android.core.ui.navigation.models.promo.PromotionFiltersItem

/**
 * Toggles the clicked filter, or clears every selection when the reset id is given.
 */
internal suspend fun PromoFilteringViewModel.onClickFilterHandler(filterId: Long) {
    val result = mutableListOf<PromotionFiltersItem>()
    // Each item is copied into a new PromotionFiltersItem before it is changed, so the old
    // published objects are left as they were. If the value is null, nothing is published.
    filtersLiveData.value?.map {
        PromotionFiltersItem(
            id = it.id,
            active = it.active,
            selected = it.selected,
            count = it.count,
            title = it.title,
            iconUrl = it.iconUrl
        )
    }?.let { copies ->
        result.addAll(copies)
        result.forEach {
            if (filterId == PromotionFilteringType.RESET_FILTERS.type) {
                it.selected = false
            } else {
                // For example, clicking id 3 twice turns its selected from false to true and back
                // to false, and other ids stay unchanged.
                if (filterId == it.id) it.selected = !it.selected
            }
        }
        publish(filtersLiveData, result)
    }
}
