/*
 * Passes a chosen payment method straight to the view model's selection listener and emits no
 * event.
 */
package com.raldarel.android.checkout.payment.ui.method

import paymentoptions.PaymentMethodOption

internal class PaymentMethodSelectedCollector(private val viewModel: PaymentMethodFragmentViewModel) {

    suspend fun collect(paymentMethod: PaymentMethodOption) {
        viewModel.selectionListener.onPaymentMethodSelected(paymentMethod)
    }
}
