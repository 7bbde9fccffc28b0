package com.raldarel.android.checkout.payment.ui.method

import payment.PaymentItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

internal class PaymentMethodChangesFlow(private val viewModel: PaymentMethodViewModel) {

    /**
     * onStart emits SignUpSuccessEvent before the update runs, setting isLoading; catch turns
     * failures into PaymentMethodChangeErrorEvent, which clears it.
     */
    fun changesFor(paymentMethod: PaymentItem): Flow<Event> =
        flow { PaymentMethodChangesCollector(viewModel, paymentMethod).collect(this) }
            .onStart { SignUpSuccessSignal().collect(this) }
            .catch { error -> PaymentMethodChangesErrorHandler(viewModel).collect(this, error) }
}
