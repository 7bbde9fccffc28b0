/*
 * Forwards every retry event unchanged to the fragment's onRetryAction. Unlike the navigation
 * collector, it does not check here whether the event was already handled.
 */
package com.raldarel.android.core.base.fragment

import com.raldarel.android.core.exception.RetryRequestType
import com.raldarel.android.core.utils.Event
import kotlinx.coroutines.flow.FlowCollector

internal class RetryErrorsEventCollector(private val fragment: BaseFragment<*, *>) :
    FlowCollector<Event<RetryRequestType>> {
    override suspend fun emit(value: Event<RetryRequestType>) {
        fragment.onRetryAction(value)
    }
}
