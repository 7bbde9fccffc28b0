package com.raldarel.android.categoriespage.presentation.category

import common.NetworkResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector wrapping loaded categories in a success result.
 */
internal class CategoriesSuccessCollector<T>(private val downstream: FlowCollector<NetworkResult.Success<T>>) {
    /**
     * Every value is wrapped as Success; errors are not caught here.
     */
    suspend fun emit(any: T) {
        downstream.emit(NetworkResult.Success(any))
    }
}
