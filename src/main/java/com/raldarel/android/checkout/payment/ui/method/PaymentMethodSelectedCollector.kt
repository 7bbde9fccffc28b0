package com.raldarel.android.checkout.payment.ui.method

import payment.PaymentItem

internal class PaymentMethodSelectedCollector(private val viewModel: PaymentMethodViewModel) {

    /**
     * Only forwards the selection to the listener and emits no event.
     */
    suspend fun collect(paymentMethod: PaymentItem) {
        viewModel.selectionListener.onPaymentMethodSelected(paymentMethod)
    }
}
