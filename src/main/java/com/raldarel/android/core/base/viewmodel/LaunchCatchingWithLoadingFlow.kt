package com.raldarel.android.core.base.viewmodel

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
        } catch (e: Exception) {
            onError(e)
            Timber.e("BaseViewModel", e)
        }
    } finally {
        loadingFlow.value = false
    }
}
