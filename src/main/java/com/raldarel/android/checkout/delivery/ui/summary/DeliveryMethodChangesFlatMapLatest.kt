package com.raldarel.android.checkout.delivery.ui.summary

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

/**
 * Body of the flatMapLatest over the delivery method changes: runs the flow for the selected
 * option index, transforms it with the latest value and routes failures to the view model.
 */
internal class DeliveryMethodChangesFlatMapLatest(
    private val viewModel: DeliverySummaryViewModel,
) {

    /**
     * transformLatest cancels the running transform when a new value arrives. The catch covers
     * only exceptions from upstream of it, not failures in the collector.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend operator fun invoke(
        collector: FlowCollector<Any>,
        optionIndex: Int,
    ) = collector.emitAll(
        optionIndex.changedOptionFlow
            .transformLatest(viewModel.optionSelectionTransform)
            .catch(viewModel.optionChangeErrorHandler)
    )

}
