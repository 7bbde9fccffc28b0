/*
 * Runs a block between raising and lowering whichever loading indicators are passed, a flow, a
 * LiveData or both; a null one is skipped. A thrown error runs the same lowering steps before it
 * is rethrown unchanged.
 */
package com.raldarel.android.core.base.viewmodel

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

internal suspend inline fun CoroutineScope.launchWithLoading(
    viewModel: BaseViewModel,
    loadingFlow: MutableStateFlow<Boolean>? = null,
    loadingLiveData: MutableLiveData<Boolean>? = null,
    block: suspend CoroutineScope.() -> Unit
) {
    // The live data is always updated on the view model's dispatcher.
    try {
        withContext(viewModel.dispatcher) { loadingLiveData?.value = true }
        loadingFlow?.value = true
        block()
    } catch (error: Throwable) {
        withContext(viewModel.dispatcher) { loadingLiveData?.value = false }
        loadingFlow?.value = false
        throw error
    }
    // This is reached only on success, because the catch above always rethrows, so the flags are
    // not lowered twice.
    withContext(viewModel.dispatcher) { loadingLiveData?.value = false }
    loadingFlow?.value = false
}
