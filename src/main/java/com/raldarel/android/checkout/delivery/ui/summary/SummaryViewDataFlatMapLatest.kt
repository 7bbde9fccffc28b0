/*
 * Turns each checkout item into a flow of summary actions. The item's shipping method yields a
 * delivery option type, which goes to the nested per-option pipeline. That pipeline is wrapped in
 * an outer start emitter and an outer catch handler.
 */
package com.raldarel.android.checkout.delivery.ui.summary

import com.raldarel.android.core.domain.models.checkout.CheckoutItem
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest

class SummaryViewDataFlatMapLatest(
    private val viewModel: DeliverySummaryViewModel
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    /**
     * A new item cancels the previous item's pipeline. Each item emits Refreshing first, and any
     * upstream failure becomes an ErrorPosted action.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        // This cast runs before any flow is built, so a non-CheckoutItem value throws out of
        // invoke and never becomes ErrorPosted.
        val item = value as CheckoutItem

        val deliveryOptionEmitter = SummaryViewDataDeliveryOptionEmitter(item)
        val deliveryOptionFlow = flow(deliveryOptionEmitter)

        val optionTypeTransform = SummaryViewDataOptionTypeFlatMapLatest(viewModel, item)

        // The option-type flow emits at most one value, so this starts the nested pipeline at most
        // once per item.
        val latest = deliveryOptionFlow.transformLatest(optionTypeTransform)

        val reloadEmitter = SummaryViewDataReloadEmitter()
        val startedFlow = latest.onStart(reloadEmitter)

        val errorHandler = SummaryViewDataCatch(viewModel)
        val caughtFlow = startedFlow.catch(errorHandler)

        collector.emitAll(caughtFlow)
    }
}
