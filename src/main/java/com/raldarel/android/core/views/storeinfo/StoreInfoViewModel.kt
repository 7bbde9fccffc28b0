/*
 * Drives the store info sheet for the store passed in its navigation arguments. selectedStore
 * resolves that store into a StoreInfoState, and the init block fans it out: each non-null state
 * becomes a StoreInfoItemModel on storeInfo, and each later flip of isActive sends favoriteEvent.
 * Taps go into three one-slot shared flows. Favourite taps run through a transformLatest chain,
 * while call and route taps each wait for the shown store and send one event per tap.
 */
package com.raldarel.android.core.views.storeinfo

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import bottomsheet.StoreInfoBottomSheetArgs
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.core.base.viewmodel.ViewModelFlow
import com.raldarel.android.core.domain.interactors.ConsentsInteractor
import com.raldarel.android.core.domain.models.store.StoreItem
import com.raldarel.android.core.domain.usersettings.UserSettings
import com.raldarel.android.core.utils.Event
import com.raldarel.android.core.views.storeinfo.models.StoreInfoItemModel
import com.raldarel.android.core.views.storeinfo.models.StoreLocation
import userstore.SelectedStore
import events.ConsumableEvent
import checkoutstore.CheckoutStore
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import storeinfoui.StoreInfoState

/**
 * The store info sheet: shows one store, dials it, opens its route and makes it the user's store
 * in the shop profile. The store is the user's one when it is the profile's store, else the one in
 * the device's settings.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class StoreInfoViewModel @Inject constructor(
    handle: SavedStateHandle,
    val consentsInteractor: ConsentsInteractor,
    val sessionStateProvider: CheckoutStore<SelectedStore>,
    val comparisonProvider: UserSettings,
) : BaseViewModel() {

    /**
     * Read once at construction from the sheet's arguments; model() takes the store's name from
     * here, not from the state.
     */
    val storeItem: StoreItem = StoreInfoBottomSheetArgs.fromSavedStateHandle(handle).config.store

    /** True while the user's store is being saved. */
    val favoriteState = MutableStateFlow(false)

    /**
     * The same flow as favoriteState, exposed read-only to the screen.
     */
    val isLoading: StateFlow<Boolean> = favoriteState

    /** The shown store, active when it is the user's store. */
    val selectedStore: StateFlow<StoreInfoState?> =
        flow<StoreItem> { with(StoreInfoItemFlowBlock(this@StoreInfoViewModel)) { invoke() } }
            .transformLatest<StoreItem, Any> { StoreItemInfoFlatMap(this@StoreInfoViewModel)(this, it) }
            .filterIsInstance<StoreInfoState>()
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val storeInfo = ViewModelFlow<StoreInfoItemModel?>()

    val callEvent = ViewModelFlow<Event<String>>()

    val mapEvent = ViewModelFlow<Event<StoreInfoItemModel?>>()

    val favoriteEvent = ViewModelFlow<Unit>(replay = 0)

    /**
     * One buffer slot: tryEmit succeeds while the slot is free, and a second tap made before the
     * first is collected finds it full and is dropped.
     */
    private val favoriteClicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    private val callClicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    private val routeClicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    init {
        viewModelScope.launch {
            // Runs for the view model's lifetime; because selectedStore is shared eagerly, a model
            // is rebuilt and sent for every new non-null state.
            selectedStore.filterNotNull().collect { storeInfo.send(model(it)) }
        }
        // distinctUntilChanged keeps only flips of isActive, and drop(1) skips the first value so
        // opening the sheet sends nothing: states false, false, true send a single favoriteEvent.
        viewModelScope.launch {
            // The user's store changed while the sheet shows.
            selectedStore.filterNotNull().map { it.isActive }.distinctUntilChanged().drop(1).collect { favoriteEvent.send(Unit) }
        }
        viewModelScope.launch {
            // transformLatest cancels the work started for a tap when a newer one gets through
            // StoreFavoriteFilter; collect() with no action only keeps the chain running.
            flow<Any?> { flow { favoriteClicks.collect(ConsumableUnitMapper(this)) }.collect(StoreFavoriteFilter(this, this@StoreInfoViewModel)) }
                .transformLatest<Any?, Any> { FavoriteEventFlatMap(this@StoreInfoViewModel)(this, it as ConsumableEvent<Unit>) }
                .collect()
        }
        viewModelScope.launch {
            // flatMapLatest in shownStoreOn lets a newer call tap replace one still waiting for
            // the store; each surviving tap sends one callEvent.
            shownStoreOn(callClicks) { SelectedStoreFlatMap(this@StoreInfoViewModel)(this, it) }
                .collect(StoreInfoContentMapper { callEvent.send(it as Event<String>) })
        }
        viewModelScope.launch {
            // The route event carries a fresh model built from the state's content, read with
            // peekContent.
            shownStoreOn(routeClicks) { SelectedStoreEmitAll(this@StoreInfoViewModel)(this, it) }
                .collect(StoreInfoStateMapper { mapEvent.send(Event(model((it as Event<StoreInfoState>).peekContent()))) })
        }
    }

    /** The shown store once for each click, as soon as it is there. */
    private fun shownStoreOn(clicks: Flow<Unit>, step: suspend FlowCollector<Any?>.(ConsumableEvent<Unit>) -> Unit) =
        flow { clicks.collect(ConsumableUnitMapper(this)) }
            .flatMapLatest { click -> flow { step(click) }.filterIsInstance<StoreInfoState>().take(1) }

    /**
     * The result of tryEmit is ignored, so a tap that finds the buffer full is lost.
     */
    fun makeCall() {
        callClicks.tryEmit(Unit)
    }

    fun findRoute() {
        routeClicks.tryEmit(Unit)
    }

    /** Makes the store the user's store, unless it is already. */
    fun toggleFavoriteStore() {
        favoriteClicks.tryEmit(Unit)
    }

    /**
     * Flattens the state into rows: the address first, then each working-hours group's title
     * followed by its lines, so address A with groups Weekdays (9-18) and Saturday (10-15) gives
     * A, Weekdays, 9-18, Saturday, 10-15.
     */
    private fun model(state: StoreInfoState) = StoreInfoItemModel(
        title = state.title,
        name = storeItem.name,
        phone = state.phoneNumber,
        isMyStore = state.isActive,
        items = listOf(state.address) + state.workingHours.flatMap { group -> listOf(group.title) + group.hours.map { it.hours } },
        location = StoreLocation(state.storeLocation.latitude, state.storeLocation.longitude),
    )
}
