package com.raldarel.android.core.base.fragment

import com.raldarel.android.core.utils.Event
import kotlinx.coroutines.flow.FlowCollector

internal class RetryErrorsEventCollector(private val fragment: BaseFragment) :
    FlowCollector<Event<Unit>> {
    /**
     * Forwards every event unchecked, unlike the navigation collector's handled check.
     */
    override suspend fun emit(value: Event<Unit>) {
        fragment.onRetryAction(value)
    }
}
