/*
 * Reports a failure to the view model's error reporter before emitting ServerErrorOccurred with
 * the same cause, so the report is made even if that emission throws.
 */
package com.raldarel.android.checkout.delivery.ui.summary

import kotlinx.coroutines.flow.FlowCollector

internal class ShippingAddressErrorHandler(
    private val viewModel: DeliverySummaryViewModel
) {
    suspend operator fun invoke(
        collector: FlowCollector<DeliverySummaryAction>,
        cause: Throwable
    ) {
        viewModel.errorReporter().report(cause)
        collector.emit(DeliverySummaryAction.ServerErrorOccurred(cause))
    }
}
