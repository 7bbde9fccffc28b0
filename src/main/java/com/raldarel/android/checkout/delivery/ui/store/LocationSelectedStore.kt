/*
 * Maps a selected store to a flow of its coordinates by loading it from the store repository and
 * passing it through LocationMapper. A null selection or null store id yields a single null
 * instead.
 */
package com.raldarel.android.checkout.delivery.ui.store

import geo.Coordinates
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import userstore.SelectedStore

internal fun StoreSearchViewModel.selectedStoreFlow(selectedStore: SelectedStore?): Flow<Coordinates?> =
    selectedStore?.storeId?.let { storeId ->
        val store = this.storeRepository.getStore(storeId)
        flow<Coordinates?> {
            store.collect(LocationMapper(this))
        }
    } ?: flowOf<Coordinates?>(null)
