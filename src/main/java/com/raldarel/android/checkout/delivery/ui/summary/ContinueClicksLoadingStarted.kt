/*
 * Emits OpenChangeDelivery to the given collector; the continue flow calls it as loading starts.
 */
package com.raldarel.android.checkout.delivery.ui.summary

import kotlinx.coroutines.flow.FlowCollector

class ContinueClicksLoadingStarted {
    suspend operator fun invoke(collector: FlowCollector<DeliverySummaryAction>) {
        collector.emit(DeliverySummaryAction.OpenChangeDelivery)
    }
}
