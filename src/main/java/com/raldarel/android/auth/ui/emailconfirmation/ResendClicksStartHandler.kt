package com.raldarel.android.auth.ui.emailconfirmation

import kotlinx.coroutines.flow.FlowCollector

// Seeds the resend clicks with an initial emission.
class ResendClicksStartHandler {

    /**
     * Emits one Unit before any click, so there is always a first element.
     */
    suspend operator fun invoke(collector: FlowCollector<Unit>) {
        collector.emit(Unit)
    }
}
