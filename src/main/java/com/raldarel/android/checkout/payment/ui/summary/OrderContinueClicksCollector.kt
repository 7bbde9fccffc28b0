/*
 * Turns each upstream value, whose content is ignored, into a sign-up navigation event based on
 * the current order. With no order, the event is a server error. With a non-empty content URL
 * whose payment method identifier is not in viewModel.hiddenIdentifiers, the event is
 * SignUpSucceeded carrying checkout params. Otherwise the event is GoogleSignUpClicked for the
 * order id. Each result is wrapped in PaymentSummaryEvent.SignUp and emitted to the wrapped
 * collector.
 */
package com.raldarel.android.checkout.payment.ui.summary

import com.raldarel.android.checkout.payment.ui.summary.PaymentSummaryNavigation.GoogleSignUpClicked
import com.raldarel.android.checkout.payment.ui.summary.PaymentSummaryNavigation.ServerErrorOccurred
import com.raldarel.android.checkout.payment.ui.summary.PaymentSummaryNavigation.SignUpSucceeded
import com.raldarel.android.core.exception.SenukaiException
import com.raldarel.android.core.ui.model.navigation.CheckoutSuccessSource
import com.raldarel.android.core.ui.payment.model.CheckoutPaymentParams
import com.raldarel.android.core.utils.currentOrderOrNull
import contenturl.ContentUrlPresent
import contenturl.NoContentUrl
import kotlinx.coroutines.flow.FlowCollector
import utils.StringUtils

class OrderContinueClicksCollector<T>(
    private val collector: FlowCollector<PaymentSummaryEvent>,
    private val viewModel: PaymentSummaryViewModel,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The order is read again on every emission rather than cached, so each click reflects the
        // order's latest state.
        val order = viewModel.orderFlow.currentOrderOrNull()

        val paymentSummaryEvent = when {
            order == null -> PaymentSummaryEvent.SignUp(
                ServerErrorOccurred(SenukaiException("Order cannot be null", null))
            )
            else -> {
                val paymentMethod = order.paymentMethod
                val identifier = paymentMethod?.identifier
                val hasUrl = order.contentUrl
                val contentUrlPresence =
                    if (StringUtils.isNotEmpty(hasUrl) && !viewModel.hiddenIdentifiers.contains(identifier)) {
                        ContentUrlPresent(hasUrl)
                    } else {
                        NoContentUrl
                    }
                val signUpEvent = when (contentUrlPresence) {
                    is ContentUrlPresent -> SignUpSucceeded(
                        CheckoutPaymentParams(
                            hasUrl.orEmpty(),
                            order.id,
                            order.paymentMethod?.toOrderItem(),
                            CheckoutSuccessSource.ORDER,
                            false,
                        ),
                    )
                    NoContentUrl -> GoogleSignUpClicked(order.id, CheckoutSuccessSource.ORDER)
                }.run {
                    PaymentSummaryEvent.SignUp(this)
                }
                signUpEvent
            }
        }

        collector.emit(paymentSummaryEvent)
    }
}
