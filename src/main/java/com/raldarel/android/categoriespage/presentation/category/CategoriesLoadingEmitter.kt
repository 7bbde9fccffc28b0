/*
 * Emits a single Loading network result, which the categories flow sends before any data or
 * failure.
 */
package com.raldarel.android.categoriespage.presentation.category

import common.NetworkResult
import entity.CategoryItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emitter for loading state in categories.
 */
internal class CategoriesLoadingEmitter {
    suspend fun emitLoading(collector: FlowCollector<NetworkResult<List<CategoryItem>>>) {
        collector.emit(NetworkResult.Loading())
    }
}
