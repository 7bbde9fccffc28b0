/*
 * Hands each retry event from a sheet's error manager, in order and unchanged, to that sheet's
 * onRetryAction, as subscribeRetryErrors sets up.
 */
package com.raldarel.android.core.base.bottomSheet

import com.raldarel.android.core.exception.RetryRequestType
import com.raldarel.android.core.utils.Event
import kotlinx.coroutines.flow.FlowCollector

internal class RetryEventCollector(
    private val sheet: BaseBottomSheet<*, *>,
) : FlowCollector<Event<RetryRequestType>> {
    override suspend fun emit(value: Event<RetryRequestType>) {
        sheet.onRetryAction(value)
    }
}
