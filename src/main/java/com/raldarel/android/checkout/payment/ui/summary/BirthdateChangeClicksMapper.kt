/*
 * Adapts a collector of dates to the summary event stream: each date it receives is wrapped as a
 * birthdate-selected action and forwarded.
 */
package com.raldarel.android.checkout.payment.ui.summary

import java.time.LocalDate

import kotlinx.coroutines.flow.FlowCollector

internal class BirthdateChangeClicksMapper(
    private val downstream: FlowCollector<PaymentSummaryEvent>
) : FlowCollector<LocalDate> {
    override suspend fun emit(value: LocalDate) {
        downstream.emit(
            PaymentSummaryEvent.ActionDispatched(
                BirthdateSelected(value)
            )
        )
    }
}
