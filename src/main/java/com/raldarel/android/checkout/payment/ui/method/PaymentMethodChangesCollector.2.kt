package com.raldarel.android.checkout.payment.ui.method

import kotlinx.coroutines.flow.FlowCollector
import payment.PaymentItem

internal class PaymentMethodChangesCollector(
    private val viewModel: PaymentMethodViewModel,
    private val paymentMethod: PaymentItem
) {

    suspend fun collect(collector: FlowCollector<Event>) {
        // DismissEvent is emitted only after updatePaymentMethod returns without throwing.
        val delayMillis = paymentMethod.delayMillis()
        viewModel.checkoutInteractor.updatePaymentMethod(delay = delayMillis)
        collector.emit(DismissEvent)
    }
}
