/*
 * Emits OrderLoading through onStart before fetchOrderFlow combines its two sources.
 */
package com.raldarel.android.checkout.payment.ui.summary

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<PaymentSummaryEvent>.emitOrderLoading() {
    emit(PaymentSummaryEvent.OrderLoading)
}
