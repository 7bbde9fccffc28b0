/*
 * Emits ItemsLoadingStarted, which the reducer turns into isItemsLoading = true.
 */
package com.raldarel.android.checkout.delivery.ui.store

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<StoreSearchAction>.emitItemsStarted() {
    emit(StoreSearchAction.ItemsLoadingStarted)
}
