package com.raldarel.android.core.base.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import retry.RetryDialogFragment

/**
 * The launch block run in the repeatOnLifecycle scope of subscribeRetryErrors
 */
class RetryErrorsLaunchBlock(private val retryTarget: RetryDialogFragment) {

    /**
     * The job is a child of scope, so it is cancelled along with it. This call returns without
     * waiting.
     */
    fun launchIn(scope: CoroutineScope) = scope.launch {
        RetryEventsSubscriber(retryTarget).subscribe()
    }
}
