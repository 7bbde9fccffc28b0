package com.raldarel.android.categoriespage.presentation.products.views.bottomsheet

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import categories.CategoryFiltersInteractor
import com.raldarel.android.categoriespage.domain.model.categoryfilter.CategoryFilterTypes
import com.raldarel.android.categoriespage.presentation.products.navigation.CategoryFiltersNavigationData
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.core.ui.model.FilterParameter
import dto.FilterDto
import filtervalues.RangeBoundValue
import filtervalues.RangeFilterItem
import errors.ErrorReporter
import events.ConsumableEvent
import filtervalues.FilterValueState
import filtervalues.OptionsFilterItem
import filtervalues.OptionsFilterItem.Kind
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/**
 * The filter sheet of a product list: the list's filter groups, open or closed, with the values
 * the list has; choosing a value applies it to the list, and clearing drops every chosen value but
 * the sort and the list's own.
 */
class FilterViewModel @Inject constructor(
    handle: SavedStateHandle,
    val categoryProductInteractor: CategoryFiltersInteractor,
) : BaseViewModel() {

    val navigationData: CategoryFiltersNavigationData = checkNotNull(handle["navigationData"])

    val exceptionLogger: ErrorReporter get() = errorLogger()

    /** The list's filters, changed by each choice in the sheet. */
    val selectedFilters = MutableStateFlow(navigationData.filters)

    val parameters: StateFlow<List<FilterParameter>> get() = selectedFilters

    /** Each group's open and "show more" state, by its title. */
    val filterValues = MutableStateFlow<Map<String, Pair<Boolean, Boolean>>>(emptyMap())

    val isLoading = MutableStateFlow(false)

    val loading: StateFlow<Boolean> get() = isLoading

    private val clearRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    private val filters: Flow<List<FilterDto>> = flow { CategoryProductsFlatMap(this@FilterViewModel)(this, navigationData.filters) }

    val filterItems: StateFlow<List<Any>?> = combine(filters, filterValues) { groups, states ->
        groups.mapNotNull { item(it, states[it.title]) }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The list's filters after each choice. */
    val navigation: Flow<ConsumableEvent<CategoryFiltersNavigationData>> =
        selectedFilters.drop(1).through { CategoriesNavigationDataCollector(it, this) }

    /** The list's filters after clearing. */
    val secondNavigation: Flow<ConsumableEvent<CategoryFiltersNavigationData>> =
        clearRequests.through { FilterNavigationDataCollector(it, this) }

    fun clearFilters() {
        clearRequests.tryEmit(Unit)
    }

    /** Opens or closes ([isOpen]) the group [key] and shows all or some of its values ([showMore]); null keeps either. */
    fun updateFilter(key: String, isOpen: Boolean?, showMore: Boolean?) {
        filterValues.update { states ->
            val (open, more) = states[key] ?: (false to false)
            states + (key to ((isOpen ?: open) to (showMore ?: more)))
        }
    }

    private fun item(group: FilterDto, state: Pair<Boolean, Boolean>?): Any? {
        val (open, more) = state ?: (false to false)
        val type = CategoryFilterTypes.values().firstOrNull { it.type == group.type } ?: return null
        val options = group.options.map { FilterValueState(it.title, it.value.orEmpty(), it.selected == true, it.count) }
        val key = group.keys.firstOrNull() ?: return null
        val kind = when (type) {
            CategoryFilterTypes.RANGE, CategoryFilterTypes.SLIDER -> return RangeFilterItem(
                group.title, group.unit.orEmpty(), key, group.keys,
                group.options.map { RangeBoundValue(it.title, it.defaultValue.orEmpty(), it.value.orEmpty()) }, open,
            )
            CategoryFilterTypes.SORT -> Kind.LIST
            CategoryFilterTypes.MULTIPLE_SELECT -> if (options.size > SHOWN) Kind.SHOW_MORE else Kind.CHECKBOX
            CategoryFilterTypes.MULTIPLE_SELECT_ASC, CategoryFilterTypes.SINGLE_SELECT -> Kind.MULTI_SELECT
            CategoryFilterTypes.COLOR_SELECT -> Kind.COLOR
            CategoryFilterTypes.TOGGLE -> Kind.OTHER
        }
        return OptionsFilterItem(kind, group.title, key, options, open, more)
    }

    private fun <T, R> Flow<T>.through(collector: (FlowCollector<R>) -> FlowCollector<T>): Flow<R> =
        flow { this@through.collect(collector(this)) }

    private companion object {
        /** How many values a long group shows until "show more". */
        const val SHOWN = 5
    }
}
