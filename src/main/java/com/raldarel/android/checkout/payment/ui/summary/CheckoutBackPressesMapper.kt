/*
 * Turns each back press into a dispatched action asking for exit confirmation in back mode, and
 * forwards it to the downstream collector.
 */
package com.raldarel.android.checkout.payment.ui.summary

import kotlinx.coroutines.flow.FlowCollector

internal class CheckoutBackPressesMapper(
    private val downstream: FlowCollector<PaymentSummaryEvent>
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        downstream.emit(
            PaymentSummaryEvent.ActionDispatched(
                ExitConfirmationRequested(ExitConfirmationMode.BACK)
            )
        )
    }
}
