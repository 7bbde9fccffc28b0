/*
 * Drives one wishlist's product list. A PagingSource loads the list's items five per page from the
 * data source, and user taps arrive on one-slot shared flows. Each source becomes
 * WishlistNestedAction values that are merged and folded with scan through reduceState into a
 * WishlistNestedState; screenState then maps each state to the fragment state held in
 * eventStateFlow. Retry taps and later changes to the store's wishlists refresh the pages.
 * screenState keeps lastMessage and lastEvent between calls, so one message yields one
 * ConsumableEvent, kept until the message changes.
 */
package com.raldarel.android.wishlist.presentation.screens.nestedwishlist

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import cart.AddToCartRequest
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.core.domain.interactors.CartInteractorImpl
import com.raldarel.android.core.domain.session.UserSession
import com.raldarel.android.core.ui.navigation.models.wishlistedit.WishlistProductEditBottomSheetArguments
import com.raldarel.android.core.ui.paging.PagingDataHolder
import com.raldarel.android.wishlist.domain.WishlistInteractorImpl
import errors.ErrorReporter
import events.ConsumableEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transform
import product.WishlistProductItem
import responses.WishlistProductResponse
import state.WishlistNestedState

/**
 * Lets code written against the fragment's name use this view model.
 */
typealias WishlistNestedFragmentViewModel = WishlistNestedViewModel

/** What the list's steps report. */
sealed class WishlistNestedAction {
    /**
     * Loading, Failed and Loaded each carry the rows known at that point.
     */
    data class Loading(val items: List<Any>) : WishlistNestedAction()
    data class Failed(val items: List<Any>, val error: Throwable) : WishlistNestedAction()
    data class Loaded(val items: List<Any>) : WishlistNestedAction()
    data object UnfavoriteStarted : WishlistNestedAction()
    data class UnfavoriteFailed(val error: Throwable) : WishlistNestedAction()
    data object UnfavoriteCompleted : WishlistNestedAction()
    data object LoadingStarted : WishlistNestedAction()
    data class ErrorOccurred(val error: Throwable) : WishlistNestedAction()
    data object AddToCartSucceeded : WishlistNestedAction()
    data class MessageReceived(val message: UiMessage) : WishlistNestedAction()
    data object Refresh : WishlistNestedAction()
}

/** A one-shot message of the list, as its steps say it. */
sealed class UiMessage {
    data class EditProductRequested(val args: WishlistProductEditBottomSheetArguments) : UiMessage()
    data class ProductClicked(val productId: Long) : UiMessage()
    /**
     * Carries the throwable itself; screenState keeps only its message.
     */
    data class ThrowableMessage(val error: Throwable) : UiMessage()
}

/** What the list screen does once. */
sealed class WishlistNestedEvent {
    data class EditProduct(val args: WishlistProductEditBottomSheetArguments) : WishlistNestedEvent()
    data class ProductClick(val productId: Long) : WishlistNestedEvent()
    /**
     * message is the throwable's message and may be null.
     */
    data class Error(val message: String?) : WishlistNestedEvent()
}

/** The list as it shows: its rows, the spinner's three reasons and the one-shot event. */
data class WishlistNestedFragmentState(
    val products: List<Any> = emptyList(),
    val isRetryVisible: Boolean = false,
    val isLoadingVisible: Boolean = false,
    val isErrorVisible: Boolean = false,
    val consumableEvent: ConsumableEvent<WishlistNestedEvent>? = null,
)

/**
 * One wishlist's products, page by page (the next page as the end is seen): a product opens, goes
 * to the cart, leaves the list, or opens its sheet. The pages load again when the lists change.
 */
class WishlistNestedViewModel @Inject constructor(
    handle: SavedStateHandle,
    val userSession: UserSession,
    val repository: WishlistInteractorImpl,
    val interactor: CartInteractorImpl,
) : BaseViewModel() {

    /**
     * Throws IllegalArgumentException at construction if the "args" key is absent.
     */
    val arguments: WishlistNestedFragmentArguments = requireNotNull(handle["args"])

    /**
     * Arguments of any other subtype give 0, and that value is the list id that ItemsSource asks
     * the data source for.
     */
    val wishlistId: Long get() = (arguments as? WishlistNestedFragmentArguments.DefaultWishlistArguments)?.wishlistId ?: 0L

    val logger: ErrorReporter get() = errorReporter()

    /**
     * Each tap flow keeps one buffered value so tryEmit from the UI succeeds without suspending; a
     * value that arrives while the slot is full is dropped.
     */
    val lastItemVisibleEvent = MutableSharedFlow<Int>(extraBufferCapacity = 1)
    val showOptionsClickEvent = MutableSharedFlow<WishlistProductEditBottomSheetArguments>(extraBufferCapacity = 1)
    val onRemoveClickEvent = MutableSharedFlow<Long>(extraBufferCapacity = 1)
    val onClickEvent = MutableSharedFlow<Long>(extraBufferCapacity = 1)
    val retryClickEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val addToCartClicks = MutableSharedFlow<AddToCartRequest>(extraBufferCapacity = 1)

    /**
     * cachedIn keeps loaded pages in viewModelScope, so a new collector gets them instead of a new
     * load; each response is copied field by field into a WishlistProductItem row.
     */
    val pagingDataHolder = PagingDataHolder<WishlistProductResponse, Any>(
        Pager(PagingConfig(PAGE_SIZE, initialLoadSize = PAGE_SIZE)) { ItemsSource() }.flow.cachedIn(viewModelScope),
        errorReporter(),
        { items -> items.map { WishlistProductItem(it.wishlistId, it.id, it.productId, it.name, it.price, it.imageUrl, it.sellable, it.shareUrl) } },
        { it },
    )

    /**
     * emitInitialScroll runs before the first visible-item position; drop(1) skips the first value
     * of the store's wishlists flow, so only values after it refresh the pages. catch covers the
     * whole merge, so an error from any branch goes to handleStateError.
     */
    private val actions: Flow<WishlistNestedAction> = merge(
        pagingDataHolder.results(1).map { it.mapPagingResult() },
        lastItemVisibleEvent.onStart { emitInitialScroll() }
            .onEach { pagingDataHolder.scrollToItem(it) }
            .transform { ItemScrollsMapper<Int>(this).emit(it) },
        merge(retryClickEvent, repository.store.wishlists.drop(1).map { })
            .onEach { refreshPagingPresenter() }
            .transform { RefreshesMapper<Unit>(this).emit(it) },
        addToCartClicks.transform { addToCartClicks(this@WishlistNestedViewModel, it) },
        onRemoveClickEvent.transform { unfavoriteClicks(this@WishlistNestedViewModel, it) },
        showOptionsClickEvent.transform { EditProductClicksFilter(this, this@WishlistNestedViewModel).emit(it) }
            .transform { EditProductClicksMapper<WishlistProductEditBottomSheetArguments>(this).emit(it) },
        onClickEvent.transform { ProductClicksMapper<Long>(this).emit(it) },
    ).catch { handleStateError(this@WishlistNestedViewModel, it) }

    /**
     * Changed only inside screenState, which runs once per state in the stateIn collector.
     */
    private var lastMessage: ConsumableEvent<UiMessage>? = null
    private var lastEvent: ConsumableEvent<WishlistNestedEvent>? = null

    /**
     * scan emits its seed state as soon as collection starts, so the initial value with the
     * spinner shows only until that seed is mapped; eager start begins paging at construction.
     */
    val eventStateFlow: StateFlow<WishlistNestedFragmentState> = actions
        .scan(WishlistNestedState(), ::reduceState)
        .map(::screenState)
        .stateIn(viewModelScope, SharingStarted.Eagerly, WishlistNestedFragmentState(isLoadingVisible = true))

    fun onAddToCartClick(request: AddToCartRequest) {
        // Returns false and drops the request if one is already buffered.
        addToCartClicks.tryEmit(request)
    }

    /** The state as the screen shows it; each message becomes one event, handed on once. */
    private fun screenState(state: WishlistNestedState): WishlistNestedFragmentState {
        // Identity, not equality, is compared: the same ConsumableEvent carried by later states
        // keeps the same lastEvent, so the screen gets one event per message; a null message
        // clears it.
        if (state.message !== lastMessage) {
            lastMessage = state.message
            lastEvent = state.message?.peekContent()?.let { message ->
                ConsumableEvent(
                    when (message) {
                        is UiMessage.EditProductRequested -> WishlistNestedEvent.EditProduct(message.args)
                        is UiMessage.ProductClicked -> WishlistNestedEvent.ProductClick(message.productId)
                        is UiMessage.ThrowableMessage -> WishlistNestedEvent.Error(message.error.message)
                    },
                )
            }
        }
        // Positional: isRetryVisible gets isAddingToCart, isLoadingVisible gets isLoading and
        // isErrorVisible gets isUnfavoriting.
        return WishlistNestedFragmentState(state.items, state.isAddingToCart, state.isLoading, state.isUnfavoriting, lastEvent)
    }

    /** The list's products, a page (from 1) at a time. */
    private inner class ItemsSource : PagingSource<Int, WishlistProductResponse>() {
        /**
         * A null key makes each refresh load from page 1, whatever position was in view.
         */
        override fun getRefreshKey(state: PagingState<Int, WishlistProductResponse>): Int? = null

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, WishlistProductResponse> = try {
            // Keys start at 1. For example, page 3 with 5 items gives prev 2 and next 4; with 3
            // items next is null and paging stops there, and page 1 never has a prev key.
            val page = params.key ?: 1
            val items = repository.wishlistApi.getItems(wishlistId, page, PAGE_SIZE)
            LoadResult.Page(items, if (page == 1) null else page - 1, if (items.size < PAGE_SIZE) null else page + 1)
        } catch (e: Exception) {
            // Cancellation is rethrown so the paging coroutine can stop; any other exception
            // becomes LoadResult.Error for the pager to report.
            if (e is kotlinx.coroutines.CancellationException) throw e
            LoadResult.Error(e)
        }
    }

    private companion object {
        /**
         * Used as both page size and initial load size, so the first request also asks for 5
         * items.
         */
        const val PAGE_SIZE = 5
    }
}
