package com.raldarel.android.checkout.delivery.ui.summary

import kotlinx.coroutines.flow.FlowCollector

internal class ServerErrorOnStart {
    /**
     * Emits Reset as the opening action of a stream.
     */
    suspend operator fun invoke(collector : FlowCollector<DeliverySummaryAction>) {
        collector.emit(DeliverySummaryAction.Reset)
    }
}
