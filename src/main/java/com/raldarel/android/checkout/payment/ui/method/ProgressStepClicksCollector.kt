/*
 * Turns progress-step clicks into redirect events by mapping each clicked state together with the
 * view model's current checkout item.
 */
package com.raldarel.android.checkout.payment.ui.method

import kotlinx.coroutines.flow.FlowCollector
import com.raldarel.android.checkout.common.views.CheckoutProgressState
import progressmapping.CheckoutProgressMapper

internal class ProgressStepClicksCollector(
    private val collector: FlowCollector<Event>,
    private val viewModel: PaymentMethodFragmentViewModel
) : FlowCollector<CheckoutProgressState> {

    override suspend fun emit(value: CheckoutProgressState) {
        // The checkout item is read on each click, so the mapping always uses its latest value.
        val state = CheckoutProgressMapper.map(
            value,
            viewModel.checkoutItem.value,
            isInteractive = true
        )
        // When the mapper returns null, the click is dropped and nothing is emitted.
        if (state != null) collector.emit(ErrorEvent(PaymentMethodFragmentEvent.NavigateToRedirect(state)))
    }
}
