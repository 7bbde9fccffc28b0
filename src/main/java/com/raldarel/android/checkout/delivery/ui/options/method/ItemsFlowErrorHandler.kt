/*
 * Reports an items-flow failure, then emits it as a Failure action, which the reducer turns into a
 * ShowError event.
 */
package com.raldarel.android.checkout.delivery.ui.options.method

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<DeliveryMethodAction>.handleItemsError(
    cause: Throwable,
    viewModel: DeliveryMethodViewModel
) {
    with(viewModel) {
        errorReporter.report(cause)
        emit(DeliveryMethodAction.Failure(cause))
    }
}
