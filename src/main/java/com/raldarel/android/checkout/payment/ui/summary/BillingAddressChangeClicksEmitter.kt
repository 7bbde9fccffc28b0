/*
 * Emits the billing address change clicked event into the collector that calls it.
 */
package com.raldarel.android.checkout.payment.ui.summary

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<PaymentSummaryEvent>.emitBillingAddressChangeClicked() =
    emit(PaymentSummaryEvent.BillingAddressChangeClicked)
