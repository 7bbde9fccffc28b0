/*
 * Deletes one product from the comparison and reports progress as events on the receiving
 * collector. Loading comes first, then Refreshed once the interactor's removal returns. On error,
 * the error is logged and passed to the view model's handler with a reload retry type, and then
 * Failed is emitted.
 */
package com.raldarel.android.comparison.presentation.screens

import com.raldarel.android.core.exception.RetryRequestType
import events.ComparisonEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

internal suspend fun FlowCollector<Any>.deleteProduct(
    productId: Long,
    viewModel: ComparisonViewModel
) {
    // The flow is cold, so nothing is removed until emitAll collects it.
    val deleteFlow = flow {
        viewModel.interactor.removeProduct(productId)
        emit(Unit)
    }
    // A finished deletion is turned into a refresh event
    val flow = object : Flow<Any> {
        override suspend fun collect(collector: FlowCollector<Any>) {
            deleteFlow.collect(DeleteProductMapCollector(collector))
        }
    }
        .onStart { emit(ComparisonEvent.Loading) }
        .catch { error ->
            viewModel.logger().log(error)
            viewModel.handleError(error, RetryRequestType.RELOAD)
            emit(ComparisonEvent.Failed(error))
        }

    emitAll(flow)
}
