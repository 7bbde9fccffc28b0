package com.raldarel.android.checkout.payment.ui.method

import kotlinx.coroutines.flow.FlowCollector
import com.raldarel.android.checkout.common.views.CheckoutProgressState
import mapping.CheckoutProgressMapper

internal class ProgressStepClicksCollector(
    private val collector: FlowCollector<Event>,
    private val viewModel: PaymentMethodViewModel
) : FlowCollector<CheckoutProgressState> {

    override suspend fun emit(value: CheckoutProgressState) {
        // Reads the checkout item state at click time; a null mapping emits nothing.
        val state = CheckoutProgressMapper.map(
            value,
            viewModel.checkoutItemState.value,
            isSignUpSelected = true
        )
        if (state != null) collector.emit(ErrorEvent(Progress(state)))
    }
}
