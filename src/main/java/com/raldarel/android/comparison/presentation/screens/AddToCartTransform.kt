/*
 * Runs a session sync for one product and sends the outcome to the given collector as comparison
 * actions. ShowError is emitted before the sync begins, and ItemAdded is emitted after the sync
 * succeeds.
 */
package com.raldarel.android.comparison.presentation.screens

import com.raldarel.android.core.exception.RetryRequestType
import comparisonstate.ComparisonAction
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

internal class AddToCartTransform(
    private val viewModel: ComparisonViewModel
) {
    suspend fun transform(collector: FlowCollector<ComparisonAction>, productId: Long) {
        collector.emitAll(
            flow<Unit> {
                // The sync suspends here, and Unit is emitted only if it returns without throwing,
                // so ItemAdded follows only a completed sync.
                viewModel.sessionSyncInteractor.sync(productId, 1L, emptyList())
                emit(Unit)
            }.map<Unit, ComparisonAction> { ComparisonAction.ItemAdded }
                .onStart { emit(ComparisonAction.ShowError) }
                .catch { err ->
                    viewModel.errorReporter().report(err)
                    // Before Failure is emitted, the error is reported and then passed to
                    // handleError with the RELOAD retry type.
                    viewModel.handleError(err, RetryRequestType.RELOAD)
                    emit(ComparisonAction.Failure(err))
                }
        )
    }
}
