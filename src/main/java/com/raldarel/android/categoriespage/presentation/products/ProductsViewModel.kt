/*
 * Drives a product list screen. Arguments come from the saved state, and a paging holder is built
 * for the products query. Seven event flows (products, categories, counts, refreshes, clicks,
 * buttons and navigation) are merged into one ProductsEvent stream, which is folded with
 * ProductsFragmentState.reduceState into the state exposed by StateHolder. User actions enter
 * through small buffered shared flows that the public methods tryEmit into. Filter changes drive
 * the product, count and button flows; reloads drive the category, count and refresh flows.
 */
package com.raldarel.android.categoriespage.presentation.products

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import categories.CategoriesInteractor
import categories.ProductsQuery
import categories.ProductsRepository
import com.raldarel.android.categoriespage.presentation.products.ProductsFragmentState.ViewType
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.core.domain.usersettings.UserSettings
import com.raldarel.android.core.ui.model.FilterParameter
import com.raldarel.android.core.ui.model.StringWrapper
import com.raldarel.android.core.ui.model.navigation.ProductSource
import com.raldarel.android.core.ui.paging.PagingDataHolder
import com.raldarel.android.core.ui.wishlist.FavoriteChangeNotifier
import com.raldarel.android.core.ui.wishlist.WishlistFavoriteLoadingChange
import com.raldarel.android.core.views.wishlist.common.FavoriteClickInteractorFactory
import common.PROMO_PREFIX
import common.StateHolder
import dto.ProductDto
import errors.ErrorReporter
import coredomain.ComparisonInteractor
import comparisonproducts.ComparisonProduct
import wishliststore.WishlistStore
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.withIndex
import kotlinx.coroutines.launch
import navigation.AccountSettingsEvent
import product.ProductItem

/**
 * A product list: a category's, a search's or a promotion's products, page by page as the list
 * scrolls, as rows or a grid (kept in the user's settings), with the category's sub-categories,
 * the number of products, and the sort and filters that narrow it.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ProductsViewModel @Inject constructor(
    handle: SavedStateHandle,
    val categoriesInteractor: CategoriesInteractor,
    val repository: ProductsRepository,
    val comparisonInteractor: ComparisonInteractor,
    val userSettings: UserSettings,
    favoriteToggles: FavoriteClickInteractorFactory,
    favoriteChanges: FavoriteChangeNotifier,
    wishlists: WishlistStore,
) : BaseViewModel() {

    /** The list's arguments: from the product list's directions, else from the main screen's keys. */
    val arguments: ProductsFragmentArguments = handle.get<ProductsFragmentArguments>("args") ?: ProductsFragmentArguments(
        categoryId = handle.get<Long>("categoryId"),
        filters = handle.get<ArrayList<*>>("filters").orEmpty().filterIsInstance<FilterParameter>(),
        search = handle.get<String>("name") ?: handle.get<String>("brand") ?: handle.get<String>("slug"),
        title = handle.get<String>("name") ?: handle.get<String>("brand"),
        promoId = handle.get<String>("promoId"),
        source = handle.get<String>("source")?.let(ProductSource::valueOf) ?: ProductSource.CATEGORIES,
    )

    /**
     * Another name for repository.
     */
    val productsRepository: ProductsRepository get() = repository

    /** The heart's toggle, as the rest of the app's product lists have it. */
    val wishlistInteractor = favoriteToggles.create(viewModelScope)

    /**
     * Must stay above pagingDataHolder: Kotlin runs property initialisers in declaration order,
     * and that initialiser reads this list.
     */
    private var filters: List<FilterParameter> = arguments.filters

    /** The name of the category whose list this is, once its categories have loaded. */
    var title: String? = null
        /**
         * Changed only through setTitle.
         */
        private set

    /**
     * A var so that a new holder can replace it; the first one uses the filters from the
     * arguments.
     */
    var pagingDataHolder: PagingDataHolder<ProductDto, ProductItem> = createPagingDataHolder(filters)

    /**
     * Public so code outside this class can signal a filter change. The one-slot buffer lets
     * tryEmit succeed while a collector is busy.
     */
    val filtersChangedFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /**
     * Each input flow buffers one value, so a tryEmit from a UI callback does not suspend. A value
     * that arrives while the slot is still full is dropped.
     */
    private val viewTypeChanges = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    private val reloads = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val navigation = MutableSharedFlow<ProductsEvent>(extraBufferCapacity = 1)
    private val favoriteClicks = MutableSharedFlow<Pair<Long, Boolean>>(extraBufferCapacity = 1)
    private val compareClicks = MutableSharedFlow<Triple<Long, String?, Boolean>>(extraBufferCapacity = 1)
    private val filterClicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /**
     * This flow is cold and is collected separately by the products, count and button flows, so
     * each collection runs the onStart step on its own.
     */
    private val filterChanges: Flow<Unit> = filtersChangedFlow.onStart { ProductsFlowStart().invoke(this) }

    /** The stored grid setting first, then the user's switches, each switch stored. */
    private val viewTypes: Flow<ViewType> = merge(
        flow { ProductsFlowEnabledEmitter(this@ProductsViewModel).invoke(this) }.flowOn(Dispatchers.Default),
        viewTypeChanges,
    ).withIndex()
        .onEach { ProductsFlowSettingsUpdater(this).invoke(it) }
        .through { ProductsFlowMapCollector(it) }
        .distinctUntilChanged()

    /**
     * combine emits only after both filterChanges and viewTypes have emitted at least once.
     * flatMapLatest cancels a product load still running when the filters or the view type change.
     */
    private val productEvents: Flow<ProductsEvent> = combine(filterChanges, viewTypes, ProductsFlowViewTypeSelector()::invoke)
        .flatMapLatest { viewType -> flow { ProductsFlowLatestTransform(this@ProductsViewModel)(this, viewType) } }

    /**
     * A promotion list is keyed by PROMO_PREFIX followed by its promoId; otherwise the key is the
     * category id as text, for example "15".
     */
    private val categoryKey = arguments.promoId?.let { PROMO_PREFIX + it } ?: arguments.categoryId.toString()

    /** The category's sub-categories and title, again on each reload; a search has none. */
    private val categoryEvents: Flow<ProductsEvent> = if (arguments.categoryId == null) emptyFlow() else
        reloads.onStart { emit(Unit) }.withIndex().flatMapLatest { (index, _) ->
            flow { flatMapCategories(this@ProductsViewModel, arguments, categoryKey, index) }
        }

    /**
     * Counts are recomputed on both filter changes and reloads. flatMapLatest drops a count still
     * loading when a newer trigger arrives.
     */
    private val countEvents: Flow<ProductsEvent> = merge(filterChanges, reloads).flatMapLatest {
        flow { ProductsViewModelTotalCountTransform(this@ProductsViewModel)(this, it) }
    }

    /** Each reload refreshes the list's pages, and so does each finished change of the user's lists, told or stored: the hearts are the shop's. */
    private val refreshEvents: Flow<ProductsEvent> =
        merge(reloads, favoriteChanges.changes.flow.filter { it.content == WishlistFavoriteLoadingChange.LOADED }.map { },
            wishlists.wishlists.filterNotNull().drop(1).map { })
            .through { ProductsRefreshCollector<Unit>(it) }.onEach { ProductsViewModelRefreshesAction(this)(it) }

    /**
     * Favourite and compare clicks run their handler in onEach before their collectors turn them
     * into events. The filter collector is given this view model.
     */
    private val clickEvents: Flow<ProductsEvent> = merge(
        favoriteClicks.onEach { handleFavoriteClick(it) }.through { FavoriteClicksFlowCollector(it) },
        compareClicks.onEach { handleCompareClick(it) }.through { CompareClicksFlowCollector(it) },
        filterClicks.through { FilterClicksFlowCollector(it, this) },
    )

    /**
     * The buttons are recomputed on each filter change, the start trigger included.
     */
    private val buttonEvents: Flow<ProductsEvent> = filterChanges.through { ProductsViewModelShowButtonsCollector(it, this) }

    /**
     * Because catch sits before scan, events that onStateError emits are still reduced into the
     * state. After an error, the merged flows are no longer collected. The same titled state seeds
     * both scan and the holder.
     */
    val stateHolder = StateHolder(
        merge(productEvents, categoryEvents, countEvents, refreshEvents, clickEvents, buttonEvents, navigation)
            .catch { onStateError(this@ProductsViewModel, it) }
            .scan(ProductsFragmentState(title = arguments.title?.let(::StringWrapper)), ProductsFragmentState::reduceState),
        viewModelScope,
        ProductsFragmentState(title = arguments.title?.let(::StringWrapper)),
    )

    fun logger(): ErrorReporter = errorLogger()

    /**
     * Set by collaborators once the category's name is known.
     */
    fun setTitle(title: String) {
        this.title = title
    }

    /**
     * filters() and currentFilters() both return the list of the most recent holder.
     */
    fun filters(): List<FilterParameter> = filters

    fun currentFilters(): List<FilterParameter> = filters

    /** A new holder for the list with [filters]; the old holder's pages are dropped. */
    fun createPagingDataHolder(filters: List<FilterParameter>): PagingDataHolder<ProductDto, ProductItem> {
        // Stored first, so filters() reports the list the new holder was built with.
        this.filters = filters
        // The query combines the screen's fixed arguments with the filters passed in.
        val query = with(arguments) { ProductsQuery(categoryId, search, promoId, rootCategoryId, customUrl, true, filters) }
        // cachedIn keeps loaded pages in viewModelScope, so collecting again reuses them. A
        // Loading paging state shows a ProductItem.Loading row; any other state shows
        // ProductItem.Error.
        return PagingDataHolder(
            repository.pages(query).cachedIn(viewModelScope),
            errorReporter(),
            { page -> page.map(::productItem) },
            { state -> if (state is PagingDataHolder.PagingState.Loading) ProductItem.Loading else ProductItem.Error },
        )
    }

    /**
     * true asks for the grid layout. The choice is stored and passed through viewTypes.
     */
    fun onChangeViewType(grid: Boolean) {
        viewTypeChanges.tryEmit(grid)
    }

    /**
     * One reload restarts the category, count and refresh flows.
     */
    fun onReload() {
        reloads.tryEmit(Unit)
    }

    /**
     * Launched because handleFiltersChanged suspends.
     */
    fun onFiltersChange(filters: List<FilterParameter>) {
        viewModelScope.launch { handleFiltersChanged(filters) }
    }

    fun onItemScroll(position: Int) {
        viewModelScope.launch { handleItemScroll(position) }
    }

    fun onCategoryClick(categoryId: Long) {
        // A sub-category opens a new product list through the app-wide navigation event, with
        // PRODUCTS_LIST as its source.
        AccountSettingsEvent.send(AccountSettingsEvent.Products(id = categoryId, sources = ProductSource.PRODUCTS_LIST))
    }

    fun onProductClick(productId: Long) = navigate(ProductsNavigation.OpenProductDetailsScreen(productId))

    fun onFavoriteClick(productId: Long, isFavorite: Boolean) {
        favoriteClicks.tryEmit(productId to isFavorite)
    }

    fun onCompareClick(productId: Long, image: String?, inComparison: Boolean) {
        compareClicks.tryEmit(Triple(productId, image, inComparison))
    }

    fun onSortClick() {
        // emitAll suspends inside the launched coroutine. Whatever the sort collector emits enters
        // navigation and, from there, the state's reducer.
        viewModelScope.launch { navigation.emitAll(flow { ProductsViewModelSortClicksCollector<Unit>(this, this@ProductsViewModel).emit(Unit) }) }
    }

    fun onFilterClick() {
        filterClicks.tryEmit(Unit)
    }

    fun onPromoDisclaimerInfoClicked() {
        // Does nothing when the arguments carry no promo disclaimer.
        arguments.promoDisclaimer?.let { navigate(ProductsNavigation.OpenPromoTermsScreen(it.smallDescription, it.description)) }
    }

    private fun navigate(to: ProductsNavigation) {
        // Navigation goes through the state stream like every other event.
        navigation.tryEmit(ProductsEvent.Navigate(to))
    }

    /**
     * oldPrice is kept only when it is above the current price. For example, a price of 80 with a
     * regular price of 100 gives an oldPrice of 100; a regular price of 80, or a null price, gives
     * null. A null liked counts as false. grid and inComparison are filled in later by
     * toProductItems.
     */
    private fun productItem(dto: ProductDto): ProductItem = with(dto) {
        val variant = defaultVariant
        ProductItem.Product(
            id = id,
            name = name,
            image = variant?.photos?.firstOrNull()?.url,
            price = variant?.price,
            oldPrice = variant?.regularPrice?.takeIf { variant.price != null && it > variant.price },
            liked = liked == true,
            inComparison = false,
            grid = false,
        )
    }

    /** The values of [this], handed on as [collector] hands them on. */
    private fun <T, R> Flow<T>.through(collector: (FlowCollector<R>) -> FlowCollector<T>): Flow<R> =
        flow { this@through.collect(collector(this)) }
}

/** The ids of the products in the comparison. */
internal fun Flow<List<ComparisonProduct>>.idsOnly(): Flow<Set<Long>> = map { products -> products.map { it.productId }.toSet() }

/** The list's rows as [viewType] lays them out, each product marked while it is in the comparison. */
internal fun List<ProductItem>.toProductItems(viewType: ViewType, inComparison: Set<Long>): List<ProductItem> = map {
    // Non-product rows such as Loading or Error pass through unchanged. With GRID and the set {3},
    // product 3 becomes a grid row in the comparison, and product 4 becomes a grid row outside it.
    if (it is ProductItem.Product) it.copy(grid = viewType == ViewType.GRID, inComparison = it.id in inComparison) else it
}
