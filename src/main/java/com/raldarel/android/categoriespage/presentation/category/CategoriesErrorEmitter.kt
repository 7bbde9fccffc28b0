/*
 * Logs the throwable through the view model's logger and then emits it downstream as a failed
 * network result. Logging happens first, so it is recorded even if the emit fails.
 */
package com.raldarel.android.categoriespage.presentation.category

import common.NetworkResult
import entity.CategoryItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emitter for error state in categories.
 */
internal class CategoriesErrorEmitter(private val viewModel: ParentCategoriesViewModel) {
    suspend fun emitError(collector: FlowCollector<NetworkResult<List<CategoryItem>>>, throwable: Throwable) {
        viewModel.logger().log(throwable)
        collector.emit(NetworkResult.Failure(throwable))
    }
}
