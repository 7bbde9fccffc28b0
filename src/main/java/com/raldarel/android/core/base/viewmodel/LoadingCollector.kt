/*
 * Clears the view model's loading flag before passing each emitted value to the block.
 */
package com.raldarel.android.core.base.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class LoadingCollector<T>(
    private val viewModel: BaseViewModel,
    private val block: suspend (T) -> Unit,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        viewModel.loadingFlow.value = false
        block.invoke(value)
    }
}
