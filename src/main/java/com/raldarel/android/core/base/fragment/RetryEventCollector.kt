/*
 * Acts as a flow collector that hands each emitted retry event to the dialog it was built with.
 */
package com.raldarel.android.core.base.fragment

import kotlinx.coroutines.flow.FlowCollector
import retry.RetryDialogFragment
import com.raldarel.android.core.exception.RetryRequestType
import com.raldarel.android.core.utils.Event

/**
 * The collecting block for RetryEventsSubscriber
 */
class RetryEventCollector(
    private val retryDialog: RetryDialogFragment
) : FlowCollector<Event<RetryRequestType>> {

    /**
     * Calls to emit run one after another, so the next event is not handled until this call
     * returns.
     */
    override suspend fun emit(value: Event<RetryRequestType>) {
        retryDialog.onRetryAction(value)
    }
}
