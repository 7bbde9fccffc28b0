package com.raldarel.android.checkout.delivery.ui.summary

import kotlinx.coroutines.flow.FlowCollector

class ContinueClicksErrorLogger(private val viewModel: DeliverySummaryViewModel) {
    suspend operator fun invoke(collector: FlowCollector<DeliverySummaryAction>, error: Throwable) {
        // Reports the error before emitting it as ShowError, and nothing is rethrown.
        viewModel.errorReporter().report(error)
        collector.emit(DeliverySummaryAction.ShowError(error))
    }
}
