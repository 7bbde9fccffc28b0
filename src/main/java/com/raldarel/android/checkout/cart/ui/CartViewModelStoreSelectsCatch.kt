/*
 * Handles a failed store selection by logging the cause, passing it to handleError, then emitting
 * Failure so collectors see the error state.
 */
package com.raldarel.android.checkout.cart.ui

import com.raldarel.android.checkout.cart.ui.ApiService.Failure
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun CartViewModel.handleStoreSelectError(
    collector: FlowCollector<ApiService>,
    cause: Throwable,
) {
    errorLogger().log(cause = cause)
    handleError(cause, null)
    collector.emit(value = Failure(cause = cause))
}
