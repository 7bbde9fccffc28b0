package com.raldarel.android.categoriespage.presentation.category

import analytics.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import categories.CategoriesInteractor
import com.raldarel.android.core.base.viewmodel.BaseViewModel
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
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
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

    /** The changes that taps make beside the loaded categories: a category's products asked for. */
    private val requests = MutableSharedFlow<CategoriesChange>(extraBufferCapacity = 8)

    /** The categories as last loaded, to tell a main category without sub-categories. */
    private var loaded = emptyList<CategoryItem>()

    private val categories: Flow<NetworkResult<List<CategoryItem>>> = reloadRequests
        .onStart { CategoriesFlowStarter().start(this) }
        .flatMapLatest { flow { CategoriesFlatMapLatest(this@ParentCategoriesViewModel).collect(this, it) } }
        .onEach { if (it is NetworkResult.Success) loaded = it.data }

    val uiState: StateFlow<ParentCategoriesUiState> = merge(
        combine(categories, selection) { result, chosen -> CategoriesMapper(this).map(result, chosen) }
            .catch { StateErrorHandler(this@ParentCategoriesViewModel).handle(this, it) },
        requests,
    )
        .scan(AuthConsentViewModel(ParentCategoriesUiState.Content(CategoryColumns(), true))) { state, change ->
            StateReducer(this).reduce(state, change)
        }
        .onEach { state -> state.event?.getContentIfNotHandled()?.let(::onStateEvent) }
        .map { it.content as ParentCategoriesUiState }
        .stateIn(viewModelScope, SharingStarted.Eagerly, ParentCategoriesUiState.Initial(0))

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
        ScanBarcodeClickTracker(this).track()
        AccountSettingsEvent.send(AccountSettingsEvent.BarcodeScanner)
    }

    fun onSearchByVoiceClick() {
        SearchByVoiceClickTracker(this).track()
        eventFlow.tryEmit(ConsumableEvent(ApiService.GoogleMessage))
    }

    /** The promotions' entry, above the main categories. */
    fun onPromoCategoryClick() = AccountSettingsEvent.send(AccountSettingsEvent.PromoCategories)

    /** Chooses the main category [id]; one without sub-categories opens its products. */
    fun onCategoryClick(id: Long) {
        viewModelScope.launch {
            CategoriesMapCollector(FlowCollector { selection.value = it }).emit(id)
            if (loaded.firstOrNull { it.id == id }?.children?.isEmpty() == true) onSubCategoryWithoutParentClick(id)
        }
    }

    /** Opens ([open]) or closes the sub-category [id] of the chosen main category. */
    fun onSubCategoryClick(id: Long, navId: Long, open: Boolean) {
        selection.value = Triple(selection.value.first, if (open) id else null, false)
    }

    fun onSubCategoryWithoutParentClick(id: Long) {
        viewModelScope.launch { SubCategoryWithoutParentCollector(FlowCollector(requests::emit)).emit(id) }
    }

    private fun onStateEvent(event: ParentCategoriesEvent) = when (event) {
        is ParentCategoriesEvent.LoadingState -> eventFlow.tryEmit(ConsumableEvent(ApiService.LoadingState(event.error)))
        is ParentCategoriesEvent.ProductsRequest ->
            AccountSettingsEvent.send(AccountSettingsEvent.Products(id = event.id, sources = event.source))
    }
}
