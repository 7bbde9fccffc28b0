/*
 * Works as a forwarding adapter: each collected value is ignored, and MessageReceived with
 * NoMessage is emitted. The reducer stores that message as the screen's next event.
 */
package com.raldarel.android.auth.ui.signup

import kotlinx.coroutines.flow.FlowCollector

// Maps each Google sign-up click to MessageReceived(NoMessage).
internal class GoogleSignUpClicksMapper<T>(
    private val collector: FlowCollector<ComparisonHeaderGroupDelegateAdapter>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(ComparisonHeaderGroupDelegateAdapter.MessageReceived(SignUpMessage.NoMessage))
    }
}
