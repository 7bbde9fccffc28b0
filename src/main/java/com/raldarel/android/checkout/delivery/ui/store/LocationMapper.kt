/*
 * Collector that casts each upstream value to StoreItem and emits its latitude and longitude as
 * Coordinates; any other value type makes the cast throw ClassCastException.
 */
package com.raldarel.android.checkout.delivery.ui.store

import com.raldarel.android.core.domain.models.store.StoreItem
import geo.Coordinates
import kotlinx.coroutines.flow.FlowCollector

internal class LocationMapper<T>(
    private val downstream: FlowCollector<Coordinates>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val store: StoreItem = value as StoreItem
        val latitude: Double = store.latitude
        val longitude: Double = store.longitude
        downstream.emit(Coordinates(latitude, longitude))
    }
}
