/*
 * Emits CheckoutLoading before the checkout fetch, as fetchCheckoutFlow's onStart step.
 */
package com.raldarel.android.checkout.payment.ui.summary

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<PaymentSummaryEvent>.emitCheckoutLoading() {
    emit(PaymentSummaryEvent.CheckoutLoading)
}
