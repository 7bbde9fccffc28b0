/*
 * Emits BackPressStarted, which the reducer turns into isBackLoading = true.
 */
package com.raldarel.android.checkout.delivery.ui.store

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<StoreSearchAction>.emitBackPressed() {
    emit(StoreSearchAction.BackPressStarted)
}
