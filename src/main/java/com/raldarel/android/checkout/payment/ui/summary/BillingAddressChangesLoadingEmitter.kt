/*
 * Emits the loading event that marks the start of a billing address load.
 */
package com.raldarel.android.checkout.payment.ui.summary

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<PaymentSummaryEvent>.emitBillingAddressChangesLoading() =
    emit(PaymentSummaryEvent.BillingAddressChangesLoading)
