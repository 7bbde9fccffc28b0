package com.raldarel.android.categoriespage.presentation.promo.promofiltering

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import categories.InMemoryFiltersHolder
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.core.ui.navigation.models.promo.PromotionFiltersItem
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.raldarel.android.categoriespage.presentation.promo.promofiltering.onClickFilterHandler as toggleFilter

/**
 * The promotions' category filters (those with promotions): a tap chooses or drops one, clearing
 * drops all; each change is the promotions list's at once.
 */
class PromoFilteringViewModel @Inject constructor(val inMemoryFiltersHolder: InMemoryFiltersHolder) : BaseViewModel() {

    val filtersLiveData = MutableLiveData<List<PromotionFiltersItem>>()

    init {
        viewModelScope.launch { loadActiveFilters() }
    }

    fun onClickFilterHandler(filterId: Long) {
        viewModelScope.launch {
            toggleFilter(filterId)
            val shown = filtersLiveData.value.orEmpty()
            inMemoryFiltersHolder.currentFilters = inMemoryFiltersHolder.currentFilters.map { filter ->
                shown.firstOrNull { it.id == filter.id } ?: filter
            }
        }
    }
}
