/*
 * Logs a state-loading failure through the view model's logger, then emits a change carrying a
 * loading-state event built from the same throwable.
 */
package com.raldarel.android.categoriespage.presentation.category

import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles errors in state loading.
 */
internal class StateErrorHandler(private val viewModel: ParentCategoriesViewModel) {
    suspend fun handle(
        collector: FlowCollector<CategoriesChange>,
        throwable: Throwable,
    ) {
        viewModel.logger().log(throwable)
        collector.emit(CategoriesChange.Event(ParentCategoriesEvent.LoadingState(throwable)))
    }
}
