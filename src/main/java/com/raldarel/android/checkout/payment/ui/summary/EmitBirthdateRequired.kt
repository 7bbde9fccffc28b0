/*
 * Sends the birthdate-required event to the collector that this extension is called on.
 */
package com.raldarel.android.checkout.payment.ui.summary

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<PaymentSummaryEvent>.emitBirthdateRequired() {
    emit(PaymentSummaryEvent.BirthdateRequired)
}
