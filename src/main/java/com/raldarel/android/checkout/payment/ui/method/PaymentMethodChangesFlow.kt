/*
 * Builds an event flow for one selected payment method. It emits a sign-up success event first,
 * then the changes collector's events. Any thrown error becomes a logged change error event.
 */
package com.raldarel.android.checkout.payment.ui.method

import paymentoptions.PaymentMethodOption
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

internal class PaymentMethodChangesFlow(private val viewModel: PaymentMethodFragmentViewModel) {

    /**
     * Because catch comes after onStart, it also handles errors thrown while emitting the start
     * event.
     */
    fun changesFor(paymentMethod: PaymentMethodOption): Flow<Event> =
        flow { PaymentMethodChangesCollector(viewModel, paymentMethod).collect(this) }
            .onStart { SignUpSuccessSignal().collect(this) }
            .catch { error -> PaymentMethodChangesErrorHandler(viewModel).collect(this, error) }
}
