/*
 * Emits Dismiss, then one MethodChanged event per repository update for the given key, after
 * relaying each update to the view model's order flow; a failure becomes an Error event that ends
 * the stream.
 */
package com.raldarel.android.checkout.payment.ui.summary

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

internal class PaymentMethodChangesFlow(
    private val flowKey: Long,
    private val viewModel: PaymentSummaryViewModel
) : suspend (FlowCollector<Any>, Unit) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any>, unit: Unit) {
        // Each update is handed to the view model before it becomes a change event
        val flow = viewModel.orderRepository.observe(flowKey)
            .onEach(PaymentMethodChangesRelay(viewModel.orderFlow))
            .map<_, Any> { PaymentSummaryEvent.MethodChanged }
            .onStart { emit(PaymentSummaryEvent.Dismiss) }
            .catch { exception -> PaymentMethodChangesErrorHandler(viewModel).invoke(this, exception) }
        collector.emitAll(flow)
    }
}
