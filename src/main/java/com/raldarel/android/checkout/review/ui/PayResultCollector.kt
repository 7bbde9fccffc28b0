/*
 * Turns each payment method selection into a PayResult event and emits it downstream. A null
 * selection gives a PayResult with no destination. Otherwise the content URL and the payment
 * method's identifier decide between redirecting to a payment page and going straight to order
 * completion. Both destinations carry the selection's order id and the checkout source.
 */
package com.raldarel.android.checkout.review.ui

import com.raldarel.android.core.ui.model.navigation.CheckoutSuccessSource
import com.raldarel.android.core.ui.payment.model.CheckoutPaymentParams
import kotlinx.coroutines.flow.FlowCollector
import orders.PaymentMethodSelection
import redirect.RedirectState
import text.TextChecks

internal class PayResultCollector(
    private val downstream: FlowCollector<Any?>,
    private val viewModel: CheckoutReviewViewModel,
) : FlowCollector<PaymentMethodSelection?> {
    override suspend fun emit(paymentMethodSelection: PaymentMethodSelection?) {
        val result: CheckoutEvent.PayResult = if (paymentMethodSelection == null) {
            CheckoutEvent.PayResult(null)
        } else {
            val identifier = paymentMethodSelection.paymentMethod?.identifier
            val paymentSettings = viewModel.paymentSettings
            val contentUrl = paymentMethodSelection.contentUrl
            // Redirect to the payment page only for a present URL and a method that is not handled in place
            val redirectState = if (TextChecks.hasText(contentUrl) &&
                identifier !in paymentSettings.nonRedirectMethods
            ) {
                RedirectState.Redirect(contentUrl)
            } else {
                RedirectState.NoRedirect
            }

            // Example: a URL passing hasText with an identifier outside nonRedirectMethods gives
            // PaymentState with that URL and cashOnDelivery false. A URL failing hasText, or a
            // listed identifier, gives OrderCompleted.
            val destination = when (redirectState) {
                is RedirectState.Redirect -> CheckoutSuccessDestination.PaymentState(
                    params = CheckoutPaymentParams(
                        contentUrl = redirectState.url,
                        orderId = paymentMethodSelection.orderId,
                        paymentMethod = paymentMethodSelection.paymentMethod,
                        source = CheckoutSuccessSource.CHECKOUT,
                        cashOnDelivery = false,
                    ),
                )

                RedirectState.NoRedirect -> CheckoutSuccessDestination.OrderCompleted(
                    orderId = paymentMethodSelection.orderId,
                    source = CheckoutSuccessSource.CHECKOUT,
                )
            }
            CheckoutEvent.PayResult(destination)
        }
        // Exactly one event goes downstream for each incoming selection, null or not.
        downstream.emit(result)
    }
}
