/*
 * Runs a block with the loading flag true throughout, passing ordinary exceptions to onError and
 * logging them, while cancellation still propagates.
 */
package com.raldarel.android.core.base.viewmodel

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber

internal suspend inline fun CoroutineScope.launchCatchingWithLoadingFlow(
    loadingFlow: MutableStateFlow<Boolean>,
    crossinline block: suspend CoroutineScope.() -> Unit,
    crossinline onError: (Throwable) -> Unit,
) {
    try {
        loadingFlow.value = true
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            onError(e)
            Timber.e(e, "BaseViewModel")
        }
    } finally {
        loadingFlow.value = false
    }
}
