package com.raldarel.android.checkout.payment.ui.summary

import kotlinx.coroutines.flow.FlowCollector

class TermsAndConditionsClicksCollector<T>(
    private val downstream: FlowCollector<PaymentSummaryEvent>
) : FlowCollector<T> {

    // Every click is turned into a terms-and-conditions event, whatever its value.
    override suspend fun emit(value: T) {
        // A new TermsClick is built on every emission, so repeated clicks each forward their own
        // event.
        downstream.emit(
            PaymentSummaryEvent.TermsAndConditionsClicked(ComparisonHeaderGroupDelegateAdapter.TermsClick())
        )
    }
}
