/*
 * Runs the store search as one merged stream that reduceStoreSearchState folds into
 * StoreSearchState, which toScreenState then maps into what the fragment renders. The sources are
 * a one-time switch of the checkout to collecting in store, the store list built from the
 * checkout, the search text and a location, and the clicks for location, a store and back. The
 * input flows are public, so the screen emits into them directly.
 */
package com.raldarel.android.checkout.delivery.ui.store

import androidx.lifecycle.viewModelScope
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.core.domain.models.checkout.CheckoutDeliveryOptionType
import com.raldarel.android.core.domain.models.checkout.CheckoutItem
import userstore.SelectedStore
import events.ConsumableEvent
import interactor.CheckoutInteractor
import checkoutstore.CheckoutStore
import javax.inject.Inject
import coredomain.StoreRepository
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import navigation.AccountSettingsEvent
import storelist.StoreRow
import storestate.StoreSearchState

/**
 * The store search: sets the checkout's method to collecting in store, lists the stores that the
 * checkout offers (narrowed by the search text, nearest to the user's store first) and sets the
 * tapped store on the checkout; back restores the method the checkout had before.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class StoreSearchViewModel @Inject constructor(
    val checkoutInteractor: CheckoutInteractor,
    checkoutItem: CheckoutStore<CheckoutItem>,
    val storeSelection: CheckoutStore<SelectedStore>,
    val storeRepository: StoreRepository,
) : BaseViewModel() {

    /**
     * Each flow holds one buffered value, so a tryEmit succeeds while the stream is busy; further
     * values sent before that one is taken are dropped.
     */
    val searchQueries = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val locationClicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val storeClicks = MutableSharedFlow<StoreRow>(extraBufferCapacity = 1)
    val backPressEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** The screen's state; the screen collects [state]. */
    inner class UiState {
        // Starts as loading, so the screen shows progress before the first reduced state arrives.
        internal val mutable = MutableStateFlow(StoreSearchFragmentState(isLoading = true))
        val state: StateFlow<StoreSearchFragmentState> = mutable.asStateFlow()
    }

    val uiState = UiState()

    init {
        // No device location reaches the app's screens, so the stores are ordered from the user's store.
        val location = flow { emitLocationStarted() }.flatMapLatest { locationFlatMapLatest(it) }
        // onStart gives combine a first search value, so the list can be built before anything is
        // typed.
        val searchText = searchQueries.onStart { emitSearchTextStarted() }
        viewModelScope.launch {
            // scan emits its empty seed first, so the screen state is set once before any action.
            // flatMapLatest lets a new store click or back press cancel one that is still running.
            merge(
                flow { emit(initDeliveryOption(CheckoutDeliveryOptionType.COLLECT_IN_STORE)) }
                    .transform { InitFlowMapper(this).emit(it) }
                    .onStart { emitInitStarted() }
                    .catch { handleInitFlowError(this@StoreSearchViewModel, it) },
                combine(checkoutItem.flow, searchText, location, ::buildItemsFlow)
                    .onStart { emitItemsStarted() }
                    .catch { handleItemsFlowError(this@StoreSearchViewModel, it) },
                locationClicks.transform { MyLocationClicksMapper<Unit>(this).emit(it) },
                storeClicks.flatMapLatest { storeClicksFlatMapLatest(it) },
                backPressEvents.flatMapLatest { backPressesFlatMapLatest() },
            )
                .catch { handleStateError(this@StoreSearchViewModel, it) }
                .scan(StoreSearchState(), ::reduceStoreSearchState)
                .map(::toScreenState)
                .collect { uiState.mutable.value = it }
        }
    }

    /** The steps' state as the screen shows it; a message becomes the screen's event once. */
    private fun toScreenState(state: StoreSearchState): StoreSearchFragmentState {
        // getContentIfNotHandled returns the message only once, so a repeated state yields no new
        // screen event.
        val event = when (val message = state.event?.getContentIfNotHandled()) {
            null -> null
            // A confirmed store becomes ErrorMessage on the screen, while both failures carry the
            // throwable's message text, which may be null.
            StoreSearchMessage.StoreConfirmed -> ApiService.ErrorMessage
            is StoreSearchMessage.Failure -> ApiService.NoMessage(message.throwable.message)
            is StoreSearchMessage.BackPressError -> ApiService.ServerErrorMessage(message.throwable.message)
            StoreSearchMessage.Close -> {
                // Close also posts Back through AccountSettingsEvent before the screen gets its
                // own event.
                AccountSettingsEvent.send(AccountSettingsEvent.Back)
                ApiService.ComparisonAttributeGroupViewHolder
            }
        }
        // Example: with no new message, event falls back to the screen's current event, so an
        // event the fragment has not consumed survives later states. The screen's isEmpty and
        // isError marks carry the reducer's isStoreLoading and isBackLoading flags.
        return StoreSearchFragmentState(
            items = state.stores,
            isLoading = state.isInitLoading,
            isEmpty = state.isStoreLoading,
            isSearching = state.isItemsLoading,
            isError = state.isBackLoading,
            event = event?.let { ConsumableEvent(it) } ?: uiState.mutable.value.event,
        )
    }
}
