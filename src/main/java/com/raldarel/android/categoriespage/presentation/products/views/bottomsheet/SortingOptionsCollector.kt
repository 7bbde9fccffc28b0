/*
 * Maps sorting DTOs to sorting options and emits them downstream as one list. The input is either
 * a single DTO or a pair of filter values and a DTO list.
 */
package com.raldarel.android.categoriespage.presentation.products.views.bottomsheet

import dto.SortingDto
import kotlinx.coroutines.flow.FlowCollector
import mapper.SortingOptionMapper
import model.SortingOption

internal class SortingOptionsCollector<T>(
    private val downstream: FlowCollector<List<SortingOption>>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // One sort alone is mapped with no filter values: chosen as the shop marks it.
        if (value is SortingDto) return downstream.emit(listOfNotNull(SortingOptionMapper.map(value, emptyMap())))
        // Any value other than a SortingDto must be this pair, as FilterValuesWithCategories
        // builds it. DTOs the mapper maps to null are dropped.
        val (filterValues, sorting) = value as Pair<Map<String, Any>, List<SortingDto>>

        downstream.emit(
            sorting.mapIndexedNotNull { _, sortingDto ->
                SortingOptionMapper.map(sortingDto, filterValues)
            },
        )
    }
}
