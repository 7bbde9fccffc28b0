/*
 * Emits BirthdateLoading first, as the onStart step of fetchUserBirthdate.
 */
package com.raldarel.android.checkout.payment.ui.summary

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<PaymentSummaryEvent>.emitBirthdateLoading() {
    emit(PaymentSummaryEvent.BirthdateLoading)
}
