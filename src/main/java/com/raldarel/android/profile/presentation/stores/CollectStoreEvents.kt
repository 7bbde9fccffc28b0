/*
 * Relays one store's observed updates into the collector and sends upstream failures to the view
 * model's error handling.
 */
package com.raldarel.android.profile.presentation.stores

import kotlinx.coroutines.flow.FlowCollector
import coredomain.StoreRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll

private suspend fun FlowCollector<Unit?>.collectStoreEvents(
    storeId: Long,
    storeRepository: StoreRepository,
    viewModel: ProfileStoresViewModel,
) {
    // A caught error ends the stream quietly instead of rethrowing.
    emitAll(
        storeRepository
            .observeStore(storeId)
            .catch { throwable -> reportStoreEventError(viewModel, throwable) }
    )
}
