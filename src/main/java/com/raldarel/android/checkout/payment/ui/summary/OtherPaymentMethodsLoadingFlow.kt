/*
 * Emits the loading event that marks the start of fetching other payment options.
 */
package com.raldarel.android.checkout.payment.ui.summary

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<PaymentSummaryEvent>.emitOtherPaymentMethodsLoading() {
    emit(PaymentSummaryEvent.OtherOptionLoading)
}
