/*
 * Builds the comparison screen's state from two streams. The table stream loads the compared
 * products' rows and restarts on retryRequests. The actions stream turns click flows into
 * ComparisonAction values folded by ComparisonStateReducer. renderState combines both, starting
 * eagerly in viewModelScope from ComparisonState.Loading. Views send clicks through the
 * MutableSharedFlows and send the scroll position and compact mode through the two
 * MutableStateFlows; a change of compact mode rebuilds the table's output.
 */
package com.raldarel.android.comparison.presentation.screens

import androidx.lifecycle.viewModelScope
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.core.ui.model.navigation.ProductSource
import com.raldarel.android.core.utils.Event
import com.raldarel.android.core.views.wishlist.common.FavoriteClickInteractorFactory
import comparisonstate.ComparisonAction
import comparisonstate.ComparisonState
import comparisonevents.ComparisonEvent
import comparisonstate.ComparisonContent
import comparisonstate.ComparisonPlaceholder
import javax.inject.Inject
import coredomain.ComparisonInteractor
import comparisonproducts.ComparisonProduct
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transform
import mapper.ComparisonItemsMapper
import navigation.ComparisonDestination
import productdata.CartItemVariant
import productdata.ProductCartInteractor
import productdata.ProductRepository

/**
 * The comparison table of the compared products (the user's settings): their variants side by
 * side, an attribute a row, each row scrolled to the same column. A product opens, goes to the
 * cart, to a wishlist, or leaves the comparison.
 */
class ComparisonViewModel @Inject constructor(
    val interactor: ComparisonInteractor,
    val variantRepository: ProductRepository,
    val sessionSyncInteractor: ProductCartInteractor,
    val itemsMapper: ComparisonItemsMapper,
    favoriteToggles: FavoriteClickInteractorFactory,
) : BaseViewModel() {

    val favoritesManager = favoriteToggles.create(viewModelScope)

    /**
     * With one extra buffer slot, tryEmit from a click handler succeeds without suspending. A
     * further tap before collection is dropped, and tryEmit returns false.
     */
    val productClicks = MutableSharedFlow<Long>(extraBufferCapacity = 1)
    val favoriteClicks = MutableSharedFlow<Pair<Long, Boolean>>(extraBufferCapacity = 1)
    val deleteClicks = MutableSharedFlow<Long>(extraBufferCapacity = 1)
    val addToCartClicks = MutableSharedFlow<Long>(extraBufferCapacity = 1)
    val retryRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** The first column every row shows. */
    val scrollPositions = MutableStateFlow(0)

    /** Whether the products show as the compact header. */
    val enabledFlow = MutableStateFlow(false)

    fun logger() = errorLogger()

    fun onHorizontalScroll(position: Int, adapterId: Int) {
        // Negative positions, such as -1 from a row with no visible column, are ignored, so all
        // rows keep the last real position.
        if (position >= 0) scrollPositions.value = position
    }

    /**
     * onStart emits one Unit so the table loads at once, and each retry restarts it through
     * flatMapLatest. Identical id lists are skipped, and an empty one gives empty rows without
     * fetching. Loading shows first, and a failure becomes the error state.
     */
    private val table: Flow<ComparisonState> = retryRequests.onStart { emit(Unit) }.flatMapLatest {
        interactor.comparisonProducts
            .transform { FetchComparisonIdsCollector<List<ComparisonProduct>>(this).emit(it) }
            .distinctUntilChanged()
            .flatMapLatest { ids ->
                if (ids.isEmpty()) flowOf(emptyList()) else flow { flatMapIds(this, ids, this@ComparisonViewModel) { rows(it) } }
            }
            .combine(enabledFlow) { items, compact -> items to compact }
            .transform { ComparisonDataCollector<Pair<List<Any>, Boolean>>(this, this@ComparisonViewModel).emit(it) }
            .transform { ComparisonStateCollector<ComparisonContent>(this).emit(it) }
            .onStart { emitLoading(this) }
            .catch { emitError(this, it, this@ComparisonViewModel) }
    }

    /**
     * Add-to-cart clicks produce their actions directly. Removals, favourite taps and product taps
     * pass through action to become screen actions.
     */
    private val actions: Flow<ComparisonAction> = merge(
        addToCartClicks.transform { AddToCartTransform(this@ComparisonViewModel).transform(this, it) },
        merge(
            deleteClicks.transform { deleteProduct(it, this@ComparisonViewModel) },
            favoriteClicks.onEach { FavoriteClickHandler(this@ComparisonViewModel)(it) }
                .transform { FavoriteClicksCollector<Pair<Long, Boolean>>(this).emit(it) },
            productClicks.transform { ProductClicksCollector<Long>(this).emit(it) },
        ).map(::action),
    ).catch { ComparisonStateErrorHandler(this@ComparisonViewModel).handle(this, it) }

    /**
     * Loading shows if either stream is loading, and errors and events come only from the clicks.
     * The clicks' message wins over the table's. For example, table loading false and screen
     * loading true give loading true.
     */
    val renderState: StateFlow<ComparisonState> = combine(
        table,
        actions.scan(ComparisonState(), ComparisonStateReducer::reduce),
    ) { table, screen ->
        table.copy(
            isLoading = table.isLoading || screen.isLoading,
            isError = screen.isError,
            message = screen.message ?: table.message,
            event = screen.event,
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, ComparisonState.Loading)

    /** The table's rows of the compared variants: the products' header, then an attribute a row. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun rows(variants: List<CartItemVariant>): List<Any> {
        // The FlowCollector keeps the last list emitted, so rows stays empty if the mapper emits
        // nothing.
        var rows: List<Any> = emptyList()
        ComparisonItemsMapCollector<List<CartItemVariant>>(FlowCollector { rows = it as List<Any> }, this).emit(variants)
        return rows
    }

    /** What a removal, a favourite tap or a product tap changes on the screen. */
    private fun action(value: Any): ComparisonAction = when (value) {
        // Loading, failure and refresh events map to start loading, a message with the error's
        // text, and loaded. Any value that matches no case becomes NoOp.
        events.ComparisonEvent.Loading -> ComparisonAction.StartLoading
        is events.ComparisonEvent.Failed -> ComparisonAction.ShowMessage(value.error.message)
        events.ComparisonEvent.Refreshed -> ComparisonAction.Loaded
        is navigation.ComparisonAction.Navigate -> when (val destination = value.destination) {
            is ComparisonDestination.ProductDetails ->
                ComparisonAction.ShowEvent(ComparisonEvent.OpenProduct(destination.productId, destination.source))
        }
        else -> ComparisonAction.NoOp
    }
}
