/*
 * Logs an initialisation failure through the view model's error logger, then emits InitFailed
 * carrying it.
 */
package com.raldarel.android.checkout.delivery.ui.store

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<StoreSearchAction>.handleInitFlowError(
    viewModel: StoreSearchViewModel,
    e: Throwable
) {
    viewModel.errorLogger().log(e)
    emit(StoreSearchAction.InitFailed(e))
}
