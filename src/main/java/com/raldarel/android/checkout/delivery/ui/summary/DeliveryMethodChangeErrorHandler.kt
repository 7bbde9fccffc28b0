package com.raldarel.android.checkout.delivery.ui.summary

import kotlinx.coroutines.flow.FlowCollector

class DeliveryMethodChangeErrorHandler(
        private val viewModel: DeliverySummaryViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<Any>, it: Throwable) {

        // The throwable is reported first, then emitted downstream wrapped in LoadFailed.
        viewModel.crashReporter().report(it)
        collector.emit(DeliverySummaryAction.LoadFailed(it))
    }
}
