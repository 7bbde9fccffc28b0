/*
 * Passes a delivery info click failure to the view model's error handler and emits nothing to the
 * collector.
 */
package com.raldarel.android.checkout.delivery.ui.summary

import kotlinx.coroutines.flow.FlowCollector

internal class DeliveryInfoClicksErrorHandler(
    private val viewModel: DeliverySummaryViewModel,
) {

    suspend operator fun invoke(collector: FlowCollector<DeliverySummaryAction>, error: Throwable) {
        viewModel.errorHandler().handle(error)
    }
}
