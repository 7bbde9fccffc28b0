package com.raldarel.android.core.ui.forgotpassword

import kotlinx.coroutines.flow.FlowCollector

// Turns every emitted input value into a reset event.
class ResetEventCollector(private val downstream: FlowCollector<ResetPasswordResult>) : FlowCollector<String> {
    /**
     * The text is ignored. Any emission clears the loading and error flags.
     */
    override suspend fun emit(value: String) {
        downstream.emit(ResetPasswordResult.Reset)
    }
}
