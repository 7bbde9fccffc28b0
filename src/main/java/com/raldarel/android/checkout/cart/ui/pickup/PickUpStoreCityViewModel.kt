/*
 * Lists the cities of the pick-up stores handed in through the saved state and narrows them as the
 * search text changes. Each new value of searchQuery is mapped to a city list inside
 * viewModelScope, and showMatches replaces what cities exposes. A tap, or a close that keeps the
 * earlier city, emits a CitySelectedEvent on navigationEvents.
 */
package com.raldarel.android.checkout.cart.ui.pickup

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.raldarel.android.checkout.cart.ui.pickup.model.navigation.PickUpStoreInfoHolder
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import events.ConsumableEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import navigation.PickUpStoreCityEvent

/** The city sheet: the cities that have pick-up stores, narrowed by the search text; a tap picks one. */
internal class PickUpStoreCityViewModel @Inject constructor(handle: SavedStateHandle) : BaseViewModel() {

    /** The stores by city, whose cities the sheet lists. */
    class CitiesSource(val byName: Map<String, Any>)

    /**
     * checkNotNull throws IllegalStateException while the view model is built when the saved state
     * has no "holder" entry, so the sheet must be opened with one.
     */
    private val holder = checkNotNull(handle.get<PickUpStoreInfoHolder>("holder"))

    val citiesSource = CitiesSource(holder.storeInfo)

    val searchQuery = MutableStateFlow("")

    /**
     * Starts with every city key of the map, in the map's own order, before any search has run.
     */
    private val matches = MutableStateFlow(citiesSource.byName.keys.toList())

    val cities = matches.asStateFlow()

    /**
     * replay = 1 keeps the last selection for a collector that subscribes after the tap.
     */
    val navigationEvents = MutableSharedFlow<ConsumableEvent<PickUpStoreCityEvent>>(replay = 1)

    init {
        initSearchFunctionality()
    }

    @Suppress("UNCHECKED_CAST")
    private fun initSearchFunctionality() {
        // mapLatest cancels a search still running when newer text arrives, so only the latest
        // text's list reaches the collector.
        val search = PickUpStoreCitySearchMapper(this, null) as suspend (String) -> Any?
        val show = PickUpStoreCityMatchesCollector(this, null) as suspend (List<String>) -> Any?
        searchQuery.mapLatest { search(it) as List<String> }.onEach { show(it) }.launchIn(viewModelScope)
    }

    /**
     * Takes a Set, so each city appears at most once, in the set's iteration order.
     */
    fun showMatches(found: Set<String>) {
        matches.value = found.toList()
    }

    fun onItemClick(city: String) {
        navigationEvents.tryEmit(ConsumableEvent(PickUpStoreCityEvent.CitySelectedEvent(city)))
    }

    /** Closing keeps the city shown before. */
    fun onCloseClick() = onItemClick(holder.selectedStoreCity)
}
