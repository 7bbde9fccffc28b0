/*
 * Reports a failure through the view model's error reporter, then emits it as a ShowError event
 * action.
 */
package com.raldarel.android.checkout.delivery.ui.options.method

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<DeliveryMethodAction>.handleStateError(
    cause: Throwable,
    viewModel: DeliveryMethodViewModel
) {
    with(viewModel) {
        errorReporter.report(cause)
        emit(DeliveryMethodAction.Event(DeliveryMethodEvent.ShowError(cause)))
    }
}
