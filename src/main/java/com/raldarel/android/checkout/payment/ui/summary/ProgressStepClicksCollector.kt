/*
 * Turns each emitted checkout progress state into a ProgressStep event for the summary event
 * collector, skipping states that map to no step.
 */
package com.raldarel.android.checkout.payment.ui.summary

import com.raldarel.android.checkout.common.views.CheckoutProgressState
import kotlinx.coroutines.flow.FlowCollector
import progressmapping.CheckoutProgressMapper

internal class ProgressStepClicksCollector<T>(
    private val collector: FlowCollector<PaymentSummaryEvent>,
    private val viewModel: PaymentSummaryViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Maps against the view model's checkout item as it is when the value arrives, with the
        // flag fixed to true.
        val item = CheckoutProgressMapper.map(
            value as CheckoutProgressState,
            viewModel.checkoutItem.value,
            true,
        )
        // A null mapping result emits nothing.
        item?.let {
            collector.emit(
                PaymentSummaryEvent.ProgressStep(
                    ComparisonHeaderGroupDelegateAdapter.ProgressStepWrapper(it)
                )
            )
        }
    }
}
