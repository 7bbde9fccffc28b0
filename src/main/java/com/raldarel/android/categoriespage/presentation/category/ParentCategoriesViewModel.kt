package com.raldarel.android.categoriespage.presentation.category

import analytics.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import categories.CategoriesInteractor
import com.raldarel.android.categoriespage.presentation.category.models.OpeningSubCategoryItemModel
import com.raldarel.android.categoriespage.presentation.category.models.SubCategoryItemModel
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.core.ui.model.navigation.ProductSource
import common.NetworkResult
import entity.CategoryItem
import errors.ErrorReporter
import events.ConsumableEvent
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import models.MainCategoryItemModel
import models.PromoCategoryTitleItemModel
import com.raldarel.android.senukai.R
import navigation.AccountSettingsEvent
import com.raldarel.android.categoriespage.presentation.category.models.ParentCategoriesUiState as CategoryColumns

/**
 * The Catalog tab: the shop's main categories beside the chosen one's sub-categories (the first
 * one's until the user chooses); a sub-category with its own opens them in place, the others open
 * their product list. Search, voice search and the barcode scanner start from its top row.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ParentCategoriesViewModel @Inject constructor(
    val categoriesInteractor: CategoriesInteractor,
) : BaseViewModel() {

    val reloadRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    val voiceSearchQuery = MutableSharedFlow<String>(extraBufferCapacity = 1)

    private val eventFlow = MutableSharedFlow<ConsumableEvent<ApiService>>(extraBufferCapacity = 8)

    val events: Flow<ConsumableEvent<ApiService>> get() = eventFlow

    /** The chosen main category, the opened sub-category and the overlay flag (null: the first, none). */
    private val selection = MutableStateFlow(Triple<Long?, Long?, Boolean>(null, null, false))

    /** The categories as last loaded, and whether a load is running; a failed load keeps the last ones. */
    private val categories: Flow<Pair<List<CategoryItem>, Boolean>> = reloadRequests
        .onStart { CategoriesFlowStarter().start(this) }
        .flatMapLatest { flow { CategoriesFlatMapLatest(this@ParentCategoriesViewModel).collect(this, it) } }
        .onEach { if (it is NetworkResult.Failure) eventFlow.emit(ConsumableEvent(ApiService.LoadingState(it.error))) }
        .scan(emptyList<CategoryItem>() to true) { (items, _), result ->
            when (result) {
                is NetworkResult.Loading -> items to true
                is NetworkResult.Success -> result.data to false
                is NetworkResult.Failure -> items to false
            }
        }

    val uiState: StateFlow<ParentCategoriesUiState> = combine(categories, selection) { (items, loading), chosen ->
        ParentCategoriesUiState.Content(columns(items, chosen), loading) as ParentCategoriesUiState
    }.stateIn(viewModelScope, SharingStarted.Eagerly, ParentCategoriesUiState.Initial(0))

    init {
        viewModelScope.launch { voiceSearchQuery.collect { AccountSettingsEvent.send(AccountSettingsEvent.OpenSearch(it)) } }
    }

    fun logger(): ErrorReporter = errorLogger()

    fun analytics(): AnalyticsTracker = analyticsTracker

    fun onSearchClick() {
        SearchClickTracker(this).track()
        AccountSettingsEvent.send(AccountSettingsEvent.OpenSearch(null))
    }

    fun onScanBarcodeClick() {
        // Tracked only: the barcode scanner (the search part's) is not in the build yet.
        ScanBarcodeClickTracker(this).track()
    }

    fun onSearchByVoiceClick() {
        SearchByVoiceClickTracker(this).track()
        eventFlow.tryEmit(ConsumableEvent(ApiService.GoogleMessage))
    }

    /** The promotions' entry, above the main categories. */
    fun onPromoCategoryClick() = AccountSettingsEvent.send(AccountSettingsEvent.PromoCategories)

    fun onCategoryClick(id: Long) {
        viewModelScope.launch { CategoriesMapCollector(FlowCollector { selection.value = it }).emit(id) }
    }

    /** Opens ([open]) or closes the sub-category [id] of the chosen main category. */
    fun onSubCategoryClick(id: Long, navId: Long, open: Boolean) {
        selection.value = Triple(selection.value.first, if (open) id else null, false)
    }

    fun onSubCategoryWithoutParentClick(id: Long) {
        AccountSettingsEvent.send(AccountSettingsEvent.Products(id = id, sources = ProductSource.CATEGORIES))
    }

    private fun columns(items: List<CategoryItem>, chosen: Triple<Long?, Long?, Boolean>): CategoryColumns {
        val (parentId, childId, overlay) = chosen
        val parent = items.firstOrNull { it.id == parentId } ?: items.firstOrNull()
        return CategoryColumns(
            listOf(PromoCategoryTitleItemModel(R.drawable.ic_promotions, R.string.promotions)) +
                items.map { MainCategoryItemModel(it.id, it.name, it.image, it == parent) },
            parent?.children.orEmpty().map { child ->
                if (child.children.isEmpty()) {
                    child.row()
                } else {
                    val open = child.id == childId && !overlay
                    OpeningSubCategoryItemModel(
                        child.id, child.id, child.image.orEmpty(), child.name, open,
                        if (open) child.children.map { it.row() } else emptyList(),
                    )
                }
            },
        )
    }

    private fun CategoryItem.row() = SubCategoryItemModel(id, id, image.orEmpty(), name)
}
