/*
 * Chooses the coordinates used to sort the store list. A given device location becomes a single
 * Coordinates value. With no device location, it follows the store selection flow and switches to
 * the latest selected store's coordinates, cancelling the lookup for any earlier selection.
 */
package com.raldarel.android.checkout.delivery.ui.store

import android.location.Location
import geo.Coordinates
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

@OptIn(ExperimentalCoroutinesApi::class)
internal fun StoreSearchViewModel.locationFlatMapLatest(location: Location?): Flow<Coordinates?> =
    if (location == null) {
        storeSelection.flow.flatMapLatest { selectedStore -> this@locationFlatMapLatest.selectedStoreFlow(selectedStore) }
    } else {
        flowOf<Coordinates?>(Coordinates(location.latitude, location.longitude))
    }
