package com.raldarel.android.core.base.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import retry.RetryDialogFragment

/**
 * The repeatOnLifecycle block on the view lifecycle of subscribeRetryErrors
 */
class RetryErrorsRepeatBlock(
    private val retryDialog: RetryDialogFragment,
    private val minState: Lifecycle.State,
    private val retryTarget: RetryDialogFragment
) {

    suspend fun run() {
        // Suspends until the view lifecycle is destroyed. The block restarts each time it reaches
        // minState and is cancelled when it drops below.
        retryDialog.viewLifecycleOwner.lifecycle.repeatOnLifecycle(minState) {
            RetryErrorsLaunchBlock(retryTarget).launchIn(this)
        }
    }
}
