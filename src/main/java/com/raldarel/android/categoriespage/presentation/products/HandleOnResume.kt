/*
 * Observes the repository's query results for the current category and passes each one on as a
 * reloaded model.
 */
package com.raldarel.android.categoriespage.presentation.products

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

private suspend fun ProductsViewModel.handleOnResume(
    event: Lifecycle.Event,
    emit: FlowCollector<QueryResultsReloadedModel?>,
) {
    // After catch reports an error, the flow completes without rethrowing, so emitAll returns
    // normally.
    val flow = productsRepository.observeQueryResults(
        categoryId = arguments.categoryId,
    ).catch { errorReporter().report(it) }
    // Suspends for as long as the repository keeps emitting.
    emit.emitAll(flow.map { it.toQueryResultsReloadedModel() })
}
