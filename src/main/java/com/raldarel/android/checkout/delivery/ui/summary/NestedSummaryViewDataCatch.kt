package com.raldarel.android.checkout.delivery.ui.summary

import kotlinx.coroutines.flow.FlowCollector

internal class NestedSummaryViewDataCatch(
    private val viewModel: DeliverySummaryViewModel
) : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    /**
     * Logs, then emits ErrorPosted, so errors from this nested flow never reach the outer catch.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable) {
        viewModel.errorLogger().log(cause)

        collector.emit(DeliverySummaryAction.ErrorPosted(cause))
    }
}
