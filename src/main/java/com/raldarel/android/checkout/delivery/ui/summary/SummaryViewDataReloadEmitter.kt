package com.raldarel.android.checkout.delivery.ui.summary

import kotlinx.coroutines.flow.FlowCollector

/**
 * Refreshing goes out before anything from the per-item pipeline.
 */
internal class SummaryViewDataReloadEmitter : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(DeliverySummaryAction.Refreshing)
    }
}
