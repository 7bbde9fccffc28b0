package com.raldarel.android.checkout.payment.ui.method

import kotlinx.coroutines.flow.FlowCollector
import hn.PaymentMethodOption

internal class PaymentMethodChangesCollector(
    private val viewModel: PaymentMethodFragmentViewModel,
    private val paymentMethod: PaymentMethodOption
) {

    suspend fun collect(collector: FlowCollector<Event>) {
        // DismissEvent is emitted only after selectPaymentMethod returns without throwing.
        val paymentMethodId = paymentMethod.method.id
        viewModel.checkoutInteractor.selectPaymentMethod(paymentMethodId = paymentMethodId)
        collector.emit(DismissEvent)
    }
}
