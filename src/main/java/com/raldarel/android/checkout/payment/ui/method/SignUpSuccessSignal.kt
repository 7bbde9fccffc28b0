/*
 * Emits one sign-up success event, which the reducer turns into visible progress.
 */
package com.raldarel.android.checkout.payment.ui.method

import kotlinx.coroutines.flow.FlowCollector

internal class SignUpSuccessSignal {

    suspend fun collect(collector: FlowCollector<Event>) {
        collector.emit(SignUpSuccessEvent)
    }
}
