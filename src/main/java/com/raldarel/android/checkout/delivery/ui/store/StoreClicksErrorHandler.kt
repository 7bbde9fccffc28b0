/*
 * Logs a store selection failure through the view model's error logger, then emits
 * StoreSelectionFailed carrying it.
 */
package com.raldarel.android.checkout.delivery.ui.store

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<StoreSearchAction>.handleStoreClicksError(
    viewModel: StoreSearchViewModel,
    e: Throwable
) {
    viewModel.errorLogger().log(e)
    emit(StoreSearchAction.StoreSelectionFailed(e))
}
