/*
 * Turns every value from any upstream flow into a back-navigation redirect event, sent to the
 * wrapped event collector.
 */
package com.raldarel.android.checkout.payment.ui.method

import kotlinx.coroutines.flow.FlowCollector
import progress.ProgressStepState

internal class BackPressesFlowCollector<T>(private val collector: FlowCollector<Event>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit(ErrorEvent(PaymentMethodFragmentEvent.NavigateToRedirect(ProgressStepState.Back)))
    }
}
