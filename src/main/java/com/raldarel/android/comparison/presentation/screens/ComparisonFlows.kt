/*
 * Shared flow helpers for the comparison screen: combining per-product variant streams into one
 * mapped value, emitting the loading state, and reporting an error to the view model before
 * emitting an error state.
 */
package com.raldarel.android.comparison.presentation.screens

import productdata.CartItemVariant
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.core.exception.RetryRequestType
import comparisonstate.ComparisonState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

// Combines the variant flows of all product ids; the caller maps the combined list.
internal suspend fun <R> flatMapIds(
    collector: FlowCollector<R>,
    productIds: List<Long>,
    viewModel: ComparisonViewModel,
    mapVariants: suspend ComparisonViewModel.(List<CartItemVariant>) -> R,
) {
    // Each product id is observed with a second argument of 0L, and the flows keep the order of
    // productIds.
    val flows = productIds.map { id -> viewModel.variantRepository.observe(id, 0L) }
    // combine waits until every flow has emitted, then emits again on any change, passing the
    // latest variant per id in order; with an empty id list nothing is emitted.
    collector.emitAll(combine(flows) { values -> values.toList() }.map { variants -> viewModel.mapVariants(variants) })
}

// Combine transform that keeps only the first list.
internal suspend fun <T> keepFirstList(items: List<T>, @Suppress("UNUSED_PARAMETER") other: List<*>): List<T> = items

internal suspend fun emitLoading(collector: FlowCollector<ComparisonState>) =
    collector.emit(ComparisonState.Loading)

/**
 * The exception is logged, then handed to the view model with a RELOAD retry type, and only after
 * both does the Error state reach the collector.
 */
internal suspend fun emitError(collector: FlowCollector<ComparisonState>, exception: Throwable, viewModel: BaseViewModel) {
    viewModel.errorLogger().log(exception)
    viewModel.handleError(exception, RetryRequestType.RELOAD)
    collector.emit(ComparisonState.Error(exception))
}
