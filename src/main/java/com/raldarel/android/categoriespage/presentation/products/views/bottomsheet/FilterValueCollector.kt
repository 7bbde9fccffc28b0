/*
 * Maps each (query, option) pair to a FilterValue holding the option's sortKey, or an empty key
 * when the option is null, plus the query, and emits it.
 */
package com.raldarel.android.categoriespage.presentation.products.views.bottomsheet

import filtervalues.FilterValue
import kotlinx.coroutines.flow.FlowCollector
import model.SortingOption

internal class FilterValueCollector(private val downstream: FlowCollector<FilterValue>) : FlowCollector<Pair<String, SortingOption?>> {
    override suspend fun emit(value: Pair<String, SortingOption?>) = downstream.emit(FilterValue(value.second?.sortKey() ?: "", value.first))
}
