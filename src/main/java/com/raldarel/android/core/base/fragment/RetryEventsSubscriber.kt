/*
 * Collects the dialog's view-model retry events and routes each one back to that same dialog.
 */
package com.raldarel.android.core.base.fragment

import retry.RetryDialogFragment

/**
 * The subscription for RetryEvents inside RetryErrorsLaunchBlock
 */
class RetryEventsSubscriber(private val retryDialog: RetryDialogFragment) {
    /**
     * Suspends until the flow completes or the calling coroutine is cancelled.
     */
    suspend fun subscribe() {
        retryDialog.viewModel.retryEvents.collect(RetryEventCollector(retryDialog))
    }
}
