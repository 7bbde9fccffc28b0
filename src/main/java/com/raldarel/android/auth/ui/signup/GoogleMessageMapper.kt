/*
 * Works as a forwarding adapter: each value collected upstream, of any type, is ignored, and one
 * MessageReceived carrying GoogleMessage goes to the wrapped collector.
 */
package com.raldarel.android.auth.ui.signup

import kotlinx.coroutines.flow.FlowCollector

// Maps each value to MessageReceived(GoogleMessage).
internal class GoogleMessageMapper<T>(
    private val collector: FlowCollector<ComparisonHeaderGroupDelegateAdapter>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(ComparisonHeaderGroupDelegateAdapter.MessageReceived(SignUpMessage.GoogleMessage))
    }
}
