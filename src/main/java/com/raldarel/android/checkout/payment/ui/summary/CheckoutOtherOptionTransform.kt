/*
 * Follows the same flow shape as the leasing transform but sends a payment type string instead of
 * a quote id. Failures are not logged here: the upstream exception and the flow collector are
 * passed to OtherPaymentMethodOptionChangesErrorHandler.
 */
package com.raldarel.android.checkout.payment.ui.summary

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

// Saves the chosen other payment option and emits loading, saved or error events.
internal class CheckoutOtherOptionTransform(private val viewModel: PaymentSummaryViewModel) {

    suspend operator fun invoke(collector: FlowCollector<PaymentSummaryEvent>, paymentMethodValue: String) {
        viewModel.run {
            collector.emitAll(
                flow<PaymentSummaryEvent> {
                    // The existing selection's id is sent with the new option value; with no
                    // selection it is null.
                    val previous = selectedPaymentMethod()
                    checkoutInteractor.selectPaymentOption(paymentMethodId = previous?.id, paymentTypeOption = paymentMethodValue)
                    emit(PaymentSummaryEvent.OtherOptionSaved)
                }.onStart { emit(PaymentSummaryEvent.OtherOptionLoading) }
                    .catch { OtherPaymentMethodOptionChangesErrorHandler(viewModel)(this, it) }
            )
        }
    }
}
