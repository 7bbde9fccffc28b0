package com.raldarel.android.categoriespage.presentation.promo.promocategories

import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import categories.InMemoryFiltersHolder
import categories.PromoRepository
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.core.domain.models.promo.BasePromoItemModel
import com.raldarel.android.core.ui.model.navigation.ProductSource
import com.raldarel.android.core.ui.navigation.models.promo.PromotionFiltersItem
import events.ConsumableEvent
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.transformLatest
import kotlinx.parcelize.Parcelize
import navigation.AccountSettingsEvent
import navigation.PromoNavigation

/** A row of the promotions list: its header, or a promotion. */
typealias DomainObject = Any

/** A category filter as a filter screen hands it back. */
@Parcelize
data class SelectedProductCategoryFilter(val id: Long, val selected: Boolean) : Parcelable

/** The promotions list's header: how many categories narrow it, and whether its load failed. */
data class PromoCategoriesHeader(val selectedFilters: Int, val failed: Boolean)

/**
 * The promotions: those of the chosen categories (all for none or every one), below a header that
 * clears the choice or retries a failed load; the filter button opens the categories that have
 * promotions, and a promotion opens where it leads.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class PromoCategoriesViewModel @Inject constructor(
    val repository: PromoRepository,
    private val filtersHolder: InMemoryFiltersHolder,
    private val promoNavigation: PromoNavigation,
) : BaseViewModel() {

    val loadingState = MutableStateFlow(false)

    private val filterClicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    private val retries = MutableStateFlow(0)

    /** The categories to narrow by, loaded once and then as the filter screen leaves them. */
    private val filters: StateFlow<List<PromotionFiltersItem>?> = filtersHolder.filters
        .transformLatest<List<PromotionFiltersItem>, List<PromotionFiltersItem>> { PromoFiltersFlatMapper(this@PromoCategoriesViewModel)(this, it) }
        .onEach { filtersHolder.currentFilters = it }
        .catch { FiltersFlowErrorHandler(this@PromoCategoriesViewModel)(this, it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The categories that have promotions. */
    val itemsFlow: Flow<List<PromotionFiltersItem>> = filters.filterNotNull().transform<List<PromotionFiltersItem>, List<PromotionFiltersItem>> { FilterWithCountCollector(this).emit(it) }

    val promoItemsState: StateFlow<List<DomainObject>?> = combine(filters.filterNotNull(), retries) { filters, _ -> filters }
        .transformLatest<List<PromotionFiltersItem>, List<DomainObject>> { filters ->
            val header = PromoCategoriesHeader(filters.count { it.selected }, false)
            PromoItemsStartLoading(this@PromoCategoriesViewModel)(this)
            emitAll(
                flow<DomainObject?> { PromoItemsFlatMapper(this@PromoCategoriesViewModel)(this, filters) }
                    .map { listOf(header) + (it as List<*>).filterNotNull() }
                    .catch {
                        PromoItemsErrorHandler(this@PromoCategoriesViewModel)(this, it)
                        emit(listOf(header.copy(failed = true)))
                    },
            )
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The categories to choose from, once for each tap of the filter button. */
    @Suppress("UNCHECKED_CAST")
    val promoFiltersState: Flow<ConsumableEvent<List<PromotionFiltersItem>>> = filterClicks
        .transform<Unit, ConsumableEvent<List<PromotionFiltersItem>>> {
            emitAll(
                flow<ConsumableEvent<List<DomainObject>>> { PromoCategoriesMapCollector(this, this@PromoCategoriesViewModel).emit(ConsumableEvent(emptyList())) }
                    .map { it as ConsumableEvent<List<PromotionFiltersItem>> }
                    .catch { FiltersClickErrorHandler(this@PromoCategoriesViewModel)(this, it) },
            )
        }

    fun handlePromotionClick(item: BasePromoItemModel) {
        promoNavigation.createEvent(item, ProductSource.PROMOTIONS)?.let(AccountSettingsEvent::send)
    }

    fun onFiltersClick() {
        filterClicks.tryEmit(Unit)
    }

    fun onClearFilterClick() {
        filtersHolder.currentFilters = filtersHolder.currentFilters.map { it.copy(selected = false) }
    }

    fun onRetryClick() {
        retries.value++
    }

    fun onBackClicked() = AccountSettingsEvent.send(AccountSettingsEvent.Back)

    fun updateSelectedFilters(selected: List<SelectedProductCategoryFilter>) {
        filtersHolder.currentFilters = filtersHolder.currentFilters.map { filter ->
            filter.copy(selected = selected.any { it.id == filter.id && it.selected })
        }
    }
}
