/*
 * Builds the sort sheet's options from the list's filters, and turns a chosen option into new
 * navigation data for the list. sortOptions passes the loaded sortings through
 * FilterValuesWithCategories, with the filters as a key-to-value map, and then through
 * SortingOptionsCollector into SortOptions. onOptionClick always starts from the filters the sheet
 * opened with, so choices made one after another do not pile up.
 */
package com.raldarel.android.categoriespage.presentation.products.views.bottomsheet

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import categories.CategoryFiltersInteractor
import com.raldarel.android.categoriespage.presentation.products.navigation.CategoryFiltersNavigationData
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.core.ui.model.FilterParameter
import dto.SortingDto
import events.ConsumableEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import model.SortingOption
import model.SortingOption.Companion.SORT_KEY

/** The sort sheet of a product list: the list's sort options; choosing one sorts the list by it. */
class SortingViewModel @Inject constructor(
    handle: SavedStateHandle,
    val interactor: CategoryFiltersInteractor,
) : BaseViewModel() {

    /**
     * checkNotNull throws at construction if the saved state has no "navigationData".
     */
    val navigationData: CategoryFiltersNavigationData = checkNotNull(handle["navigationData"])

    val loading = MutableStateFlow(false)

    /**
     * Has no replay, so an event emitted while nothing collects is not kept; one value can wait
     * for a slow collector.
     */
    private val navigationEvents = MutableSharedFlow<ConsumableEvent<CategoryFiltersNavigationData>>(extraBufferCapacity = 1)

    /** The list's filters with the sort chosen. */
    val navigation: Flow<ConsumableEvent<CategoryFiltersNavigationData>> = navigationEvents

    /**
     * Starts eagerly in viewModelScope; null means no options have arrived yet.
     */
    val sortOptions: StateFlow<SortOptions?> = flow<Any?> { collectCategoryFilters(this@SortingViewModel, navigationData.filters) }
        .map { FilterValuesWithCategories()(navigationData.filters.associate { it.key to it.value }, sortings(it)) }
        .through { SortingOptionsCollector(it) }
        .map(::SortOptions)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    fun onOptionClick(value: String) {
        // Example: [(SORT_KEY, "price"), ("brand", "x")] with value "name" gives [("brand", "x"),
        // (SORT_KEY, "name")]. The old sort is dropped and the new one goes last.
        val filters = navigationData.filters.filter { it.key != SORT_KEY } + FilterParameter(SORT_KEY, value, true)
        navigationEvents.tryEmit(ConsumableEvent(navigationData.copy(filters = filters)))
    }

    /**
     * Generic casts are unchecked at run time, so element types are only checked where the items
     * are read.
     */
    @Suppress("UNCHECKED_CAST")
    private fun sortings(value: Any?): List<SortingDto> = value as List<SortingDto>

    /**
     * Each collection wraps the downstream collector in a new collector and collects the source
     * into it.
     */
    private fun <T, R> Flow<T>.through(collector: (kotlinx.coroutines.flow.FlowCollector<R>) -> kotlinx.coroutines.flow.FlowCollector<T>): Flow<R> =
        flow { this@through.collect(collector(this)) }

    /** The sort options as the sheet lists them. */
    data class SortOptions(val items: List<SortingOption>)
}
