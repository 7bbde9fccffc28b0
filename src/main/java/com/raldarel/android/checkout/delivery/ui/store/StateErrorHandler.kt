/*
 * Logs an error from the state pipeline through the error logger, then emits it as a Failure
 * message via MessageReceived.
 */
package com.raldarel.android.checkout.delivery.ui.store

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<StoreSearchAction>.handleStateError(
    viewModel: StoreSearchViewModel,
    e: Throwable
) {
    viewModel.errorLogger().log(e)
    emit(StoreSearchAction.MessageReceived(StoreSearchMessage.Failure(e)))
}
