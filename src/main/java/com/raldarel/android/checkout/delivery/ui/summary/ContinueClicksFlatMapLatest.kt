package com.raldarel.android.checkout.delivery.ui.summary

import action.ContinueClick
import model.Address
import kotlinx.coroutines.flow.FlowCollector

/**
 * Body of the flatMapLatest over the continue clicks: for the latest address it collects the
 * continue flow of the view model and maps every result to a UI message.
 */
internal class ContinueClicksFlatMapLatest(
    private val viewModel: DeliverySummaryViewModel,
    private val click: ContinueClick,
) {

    /**
     * click must be ContinueClick.WithValue. Any other subtype throws ClassCastException before
     * continueCheckout runs, and the call suspends until that flow completes.
     */
    suspend operator fun invoke(
        collector: FlowCollector<DeliverySummaryUiMessage>,
        address: Address?,
    ) {
        viewModel.continueCheckout(
            addressId = address?.id,
            value = (click as ContinueClick.WithValue).value,
        ).collect(ContinueClicksNestedCollector(
            downstream = collector,
            viewModel = viewModel,
        ))
    }
}
