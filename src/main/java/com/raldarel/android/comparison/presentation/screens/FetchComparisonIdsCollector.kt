/*
 * Turns each value from an untyped flow, cast to a list of comparison products, into the list of
 * their ids downstream.
 */
package com.raldarel.android.comparison.presentation.screens

import comparisonproducts.ComparisonProduct
import kotlinx.coroutines.flow.FlowCollector

internal class FetchComparisonIdsCollector<T>(
    private val downstream: FlowCollector<List<Long>>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit((value as List<ComparisonProduct>).map { it.id() })
    }
}
