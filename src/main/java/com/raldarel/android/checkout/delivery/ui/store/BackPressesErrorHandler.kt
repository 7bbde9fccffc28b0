/*
 * Logs a back-press failure through the view model's error logger, then emits BackPressFailed
 * carrying the same throwable.
 */
package com.raldarel.android.checkout.delivery.ui.store

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<StoreSearchAction>.handleBackPressesError(
    viewModel: StoreSearchViewModel,
    e: Throwable
) {
    viewModel.errorLogger().log(e)
    emit(StoreSearchAction.BackPressFailed(e))
}
