/*
 * Fetches the other payment method options for an order and turns the outcome into summary events
 * for the receiving collector. A loading event comes first. Each payment method received then
 * updates the view model's order flow and produces a selection event. Any failure is reported and
 * emitted as an error event instead of being rethrown.
 */
package com.raldarel.android.checkout.payment.ui.summary

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import orderapi.OrderPaymentResponse as OrderPaymentMethod

internal suspend fun FlowCollector<PaymentSummaryEvent>.collectOtherPaymentMethodOptionChanges(
    viewModel: PaymentSummaryViewModel,
    orderId: Long,
    upstreamValue: String,
) {
    // emitAll suspends until the fetch flow completes or the catch handler has emitted its error
    // event.
    emitAll(
        viewModel.orderRepository.fetchOtherPaymentMethodOptions(
            orderId = orderId,
            paymentMethodId = viewModel.selectedOrderPaymentMethod()?.id,
            upstreamValue = upstreamValue,
        ).onEach { paymentMethod ->
            OrderPaymentMethodEmitter(viewModel.orderFlow).emit(paymentMethod)
        }
            // Each received payment method is reported downstream as a selection event.
            .transform<OrderPaymentMethod, PaymentSummaryEvent> { paymentMethod ->
                OrderPaymentMethodSelectionCollector(this).emit(paymentMethod)
            }
            .onStart {
                emitOtherPaymentMethodsLoading()
            }
            .catch { error ->
                emitOtherPaymentMethodsError(error, viewModel)
            },
    )
}
