/*
 * Runs the save as a cold flow whose events are forwarded into the caller's collector, so the call
 * suspends until the save ends. onStart emits the loading event before the body runs, and catch
 * turns any upstream exception into a logged Error event instead of rethrowing.
 */
package com.raldarel.android.checkout.payment.ui.summary

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

// Saves the chosen leasing quote and emits loading, saved or error events.
internal class CheckoutLeasingOptionTransform(private val viewModel: PaymentSummaryViewModel) {

    suspend operator fun invoke(collector: FlowCollector<PaymentSummaryEvent>, quoteId: Int?) {
        viewModel.run {
            collector.emitAll(
                flow<PaymentSummaryEvent> {
                    // The current selection's id is sent along with the quote; with no selection
                    // it is null.
                    val previous = selectedPaymentMethod()
                    checkoutInteractor.selectPaymentOption(quoteId = quoteId, paymentMethodId = previous?.id)
                    emit(PaymentSummaryEvent.LeasingOptionSaved)
                }.onStart { emit(PaymentSummaryEvent.LeasingOptionLoading) }
                    .catch {
                        errorLogger().log(it)
                        emit(PaymentSummaryEvent.Error(it))
                    }
            )
        }
    }
}
