/*
 * Builds the summary pipeline for one delivery option type. Reload events from the view model's
 * trigger channel, preceded by one Unit, drive SummaryDataFlatMapLatest, which produces the
 * summary actions. Refreshing goes out first, and failures are logged and emitted as ErrorPosted.
 */
package com.raldarel.android.checkout.delivery.ui.summary

import com.raldarel.android.core.domain.models.checkout.CheckoutDeliveryOptionType
import com.raldarel.android.core.domain.models.checkout.CheckoutItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow

class SummaryViewDataOptionTypeFlatMapLatest(
    private val viewModel: DeliverySummaryViewModel,
    private val item: CheckoutItem
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        val optionType = value as CheckoutDeliveryOptionType

        // receiveAsFlow takes events off the channel, so each reload event is delivered to only
        // one collector.
        val reloadFlow: Flow<Any?> = viewModel.reloadTrigger.events.receiveAsFlow()

        // Emits once on start so the summary is loaded before any reload event arrives
        val unitEmitter = NestedSummaryViewDataUnitEmitter()
        val startedReloadFlow = reloadFlow.onStart(unitEmitter)

        // Each start signal or reload event feeds SummaryDataFlatMapLatest with the same item and
        // option type.
        val latest: Flow<Any?> = startedReloadFlow.SummaryDataFlatMapLatest(item, optionType, viewModel)

        val reloadEmitter = NestedSummaryViewDataReloadEmitter()
        val startedFlow = latest.onStart(reloadEmitter)

        val errorHandler = NestedSummaryViewDataCatch(viewModel)
        val caughtFlow = startedFlow.catch(errorHandler)

        collector.emitAll(caughtFlow)
    }
}
