package com.raldarel.android.checkout.delivery.ui.summary

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * Body of the flatMapLatest over the delivery info clicks: emits the navigation message for
 * the selected shipping method and hands any failure to the view model's error handler.
 */
internal class DeliveryInfoClicksFlatMapLatest(
    private val viewModel: DeliverySummaryViewModel,
) {

    suspend operator fun invoke(collector: FlowCollector<DeliverySummaryAction>) {
        collector.emitAll(
            flow<DeliverySummaryAction> {
                DeliveryInfoClicksEmitter(viewModel)(this)
            }
                .catch {
                    DeliveryInfoClicksErrorHandler(viewModel)(this, it)
                }
        )
    }
}
