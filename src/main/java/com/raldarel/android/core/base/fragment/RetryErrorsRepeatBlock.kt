package com.raldarel.android.core.base.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import retry.RetryDialogFragment

/**
 * The repeatOnLifecycle block on the view lifecycle of subscribeRetryErrors: the retry dialog's
 * ([run]), or a screen's, whose retries come from its errorManager ([launchIn]).
 */
class RetryErrorsRepeatBlock private constructor(
    private val retryDialog: RetryDialogFragment?,
    private val minState: Lifecycle.State,
    private val retryTarget: RetryDialogFragment?,
    private val fragment: BaseFragment<*, *>?,
) {

    constructor(retryDialog: RetryDialogFragment, minState: Lifecycle.State, retryTarget: RetryDialogFragment) :
        this(retryDialog, minState, retryTarget, null)

    internal constructor(fragment: BaseFragment<*, *>) : this(null, Lifecycle.State.STARTED, null, fragment)

    suspend fun run() {
        // Suspends until the view lifecycle is destroyed. The block restarts each time it reaches
        // minState and is cancelled when it drops below.
        retryDialog!!.viewLifecycleOwner.lifecycle.repeatOnLifecycle(minState) {
            RetryErrorsLaunchBlock(retryTarget!!).launchIn(this)
        }
    }

    /**
     * Collection runs as a child coroutine, cancelled together with scope.
     */
    fun launchIn(scope: CoroutineScope) {
        scope.launch { RetryErrorsCollector(fragment!!).collect() }
    }
}
