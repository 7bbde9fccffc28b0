package com.raldarel.android.categoriespage.presentation.products.views.bottomsheet

import kotlinx.coroutines.flow.FlowCollector
import sortingdata.SortingDto
import sortingdomain.SortingOption
import sortingmappers.SortingOptionMapper

internal class SortingOptionsCollector(private val downstream: FlowCollector<SortingOption?>) : FlowCollector<SortingDto> {
    /**
     * Maps each SortingDto, with an empty list as the second argument, then forwards the result
     * downstream.
     */
    override suspend fun emit(value: SortingDto) = downstream.emit(SortingOptionMapper.map(value, emptyList()))
}
