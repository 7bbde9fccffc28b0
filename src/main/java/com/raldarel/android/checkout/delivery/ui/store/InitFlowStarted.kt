/*
 * Emits InitStarted, which the reducer turns into isInitLoading = true.
 */
package com.raldarel.android.checkout.delivery.ui.store

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<StoreSearchAction>.emitInitStarted() {
    emit(StoreSearchAction.InitStarted)
}
