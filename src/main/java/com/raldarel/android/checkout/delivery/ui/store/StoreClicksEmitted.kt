/*
 * Emits StoreSelectionStarted, which sets isStoreLoading before the checkout update runs.
 */
package com.raldarel.android.checkout.delivery.ui.store

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<StoreSearchAction>.emitStoreClicksStarted() {
    emit(StoreSearchAction.StoreSelectionStarted)
}
