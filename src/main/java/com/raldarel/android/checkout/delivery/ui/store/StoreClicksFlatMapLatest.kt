/*
 * Builds the action flow for one clicked store row. It emits StoreSelectionStarted, then updates
 * the checkout with the row's store id as the warehouse id and emits StoreSelected. A throwable
 * from these steps is logged and emitted as StoreSelectionFailed.
 */
package com.raldarel.android.checkout.delivery.ui.store

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import storelist.StoreRow

internal fun StoreSearchViewModel.storeClicksFlatMapLatest(store: StoreRow): Flow<StoreSearchAction> {
    // Single-value flow, so the checkout update runs once for each collection of the returned
    // flow.
    val storeSelections = flowOf<Long>(store.storeId).onEach {
        this@storeClicksFlatMapLatest.checkoutInteractor.callStoreClickInteractor(it)
    }
    return flow<StoreSearchAction> {
        storeSelections.collect(StoreClicksMapper(this))
    }.onStart {
        emitStoreClicksStarted()
    }.catch { e ->
        handleStoreClicksError(this@storeClicksFlatMapLatest, e)
    }
}
