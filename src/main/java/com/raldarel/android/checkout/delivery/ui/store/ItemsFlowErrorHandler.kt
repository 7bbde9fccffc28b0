/*
 * Logs a store-list failure through the view model's error logger, then emits ItemsFailed carrying
 * it.
 */
package com.raldarel.android.checkout.delivery.ui.store

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<StoreSearchAction>.handleItemsFlowError(
    viewModel: StoreSearchViewModel,
    e: Throwable
) {
    viewModel.errorLogger().log(e)
    emit(StoreSearchAction.ItemsFailed(e))
}
