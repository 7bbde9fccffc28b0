package com.raldarel.android.checkout.delivery.ui.summary

import kotlinx.coroutines.flow.FlowCollector

/**
 * Refreshing goes out before any summary result for each option type.
 */
internal class NestedSummaryViewDataReloadEmitter : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(DeliverySummaryAction.Refreshing)
    }
}
