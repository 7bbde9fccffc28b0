/*
 * Logs the error through the view model's logger, then emits a Failure intent carrying a ShowError
 * effect for it.
 */
package com.raldarel.android.core.ui.address

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ContactDetailsIntent>.emitStateError(
    viewModel: ContactDetailsViewModel,
    error: Throwable,
) {
    viewModel.errorLogger.log(error)
    emit(ContactDetailsIntent.Failure(ContactDetailsEffect.ShowError(error)))
}
