package com.raldarel.android.checkout.delivery.ui.summary

import kotlinx.coroutines.flow.FlowCollector

internal class SummaryViewDataCatch(
    private val viewModel: DeliverySummaryViewModel
) : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    /**
     * Logs, then emits ErrorPosted. This also covers the missing-shipping-method exception thrown
     * upstream.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable) {
        viewModel.errorLogger().log(cause)

        collector.emit(DeliverySummaryAction.ErrorPosted(cause))
    }
}
