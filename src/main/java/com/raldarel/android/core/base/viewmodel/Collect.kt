/*
 * Collects a flow, raising the view model's loading flag until the first item arrives.
 */
package com.raldarel.android.core.base.viewmodel

import kotlinx.coroutines.flow.Flow

@PublishedApi
internal suspend fun <T> collect(
    viewModel: BaseViewModel,
    flow: Flow<T>,
    block: suspend (T) -> Unit,
) {
    viewModel.loadingFlow.value = true
    try {
        flow.collect(LoadingCollector(viewModel, block))
    } finally {
        // This also clears the flag for empty, failing or cancelled flows.
        viewModel.loadingFlow.value = false
    }
}
