/*
 * Builds the pick-up point list from the checkout in CheckoutStore and recomputes the filter and
 * point rows whenever the checkout, the search text or the chosen city changes. A separate load
 * fetches the checkout through CheckoutInteractor and shows three placeholder rows meanwhile. The
 * latest computed points are kept in rows, so they can replace the placeholders when loading ends.
 * User actions either change the two filter inputs or post a one-shot event through send.
 */
package com.raldarel.android.checkout.delivery.ui.pickup

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.raldarel.android.checkout.delivery.ui.pickup.model.PointFilterItem
import com.raldarel.android.checkout.delivery.ui.pickup.model.PointItem
import com.raldarel.android.checkout.delivery.ui.pickup.model.PointPlaceholderModel
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.core.domain.models.checkout.CheckoutItem
import events.ConsumableEvent
import interactor.CheckoutInteractor
import checkoutstore.CheckoutStore
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import utils.StringUtils

/**
 * The pick-up point search: the points that the checkout's delivery method offers, narrowed by a
 * city filter and the search text; a tap opens the point's info, whose confirmation closes the search.
 */
internal class PickUpPointViewModel @Inject constructor(
    private val checkoutInteractor: CheckoutInteractor,
    private val checkoutItem: CheckoutStore<CheckoutItem>,
) : BaseViewModel() {

    /**
     * Only code in this module can write the state through the internal mutable flow, while the
     * fragment reads the StateFlow.
     */
    inner class StateHolder {
        internal val mutable = MutableStateFlow(PickUpPointFragmentState())
        val state: StateFlow<PickUpPointFragmentState> = mutable.asStateFlow()
    }

    val stateHolder = StateHolder()

    private val searchText = MutableStateFlow("")
    /**
     * Null means no city is chosen, so the All filter is selected and points of every city pass.
     */
    private val city = MutableStateFlow<String?>(null)

    /** The rows as the checkout and the filters give them; placeholders stand in while loading. */
    private var rows: List<Any> = emptyList()

    init {
        viewModelScope.launch {
            // combine emits once each source has a value and again on any change, so typing or
            // picking a city refilters the points already held without a fetch.
            combine(checkoutItem.flow, searchText, city) { item, text, selectedCity ->
                val offered = item.checkoutPickupPointItems
                // Example: points in Vilnius, Kaunas and Vilnius give All, Vilnius, Kaunas,
                // because distinct keeps the first-seen order.
                val filters = listOf(PointFilterItem.All(selectedCity == null)) +
                    offered.map { it.city }.distinct().map { PointFilterItem.City(it, it == selectedCity) }
                val points = offered
                    .filter { selectedCity == null || it.city == selectedCity }
                    .filter { StringUtils.matches(it.name, text) || StringUtils.matches(it.street, text) }
                    .map { PointItem(it.id, it.name, "${it.street}, ${it.city}", it.deliveryPrice, it.id == item.order?.pickupPoint?.id) }
                filters to points
            }.collect { (filters, points) ->
                rows = points
                // While the fetch runs, the placeholders stay on screen and only the filters
                // change; the points wait in rows.
                stateHolder.mutable.update { if (it.isLoadingPoints) it.copy(filters = filters) else it.copy(filters = filters, points = points) }
            }
        }
        load()
    }

    private fun load() {
        viewModelScope.launch {
            stateHolder.mutable.update { it.copy(isLoadingFilters = true, isLoadingPoints = true, points = List(3) { PointPlaceholderModel }) }
            try {
                checkoutInteractor.fetchCheckout()
            } catch (e: Exception) {
                errorReporter().report(e)
                send(PickUpPointEvent.ServerError(e.message))
            } finally {
                // Runs on success and on failure, so the loading marks clear and the placeholders
                // give way to the last computed rows, which are empty if none have come yet.
                stateHolder.mutable.update { it.copy(isLoadingFilters = false, isLoadingPoints = false, points = rows) }
            }
        }
    }

    fun onSearchTextChange(text: String) {
        searchText.value = text
    }

    fun onFilterItemClick(item: PointFilterItem) {
        // The All filter is not a City, so it resets city to null and every point shows.
        city.value = (item as? PointFilterItem.City)?.name
    }

    fun onPointClick(point: PointItem) = send(PickUpPointEvent.Navigate(point.id, point.deliveryPrice))

    /** The point was confirmed on the checkout in its info sheet: the search is done. */
    fun dismissPickupPointInfoResult(result: Bundle) = send(PickUpPointEvent.Dismiss)

    fun onBackPressed() = send(PickUpPointEvent.Dismiss)

    fun onCloseButtonClick() = send(PickUpPointEvent.Dismiss)

    fun onRetryClick() = load()

    /** The checkout's pick-up points carry no coordinates, so there is nothing to order by distance. */
    fun onMyLocationClick() = Unit

    /**
     * A new event replaces one the fragment has not consumed yet.
     */
    private fun send(event: PickUpPointEvent) = stateHolder.mutable.update { it.copy(event = ConsumableEvent(event)) }
}
