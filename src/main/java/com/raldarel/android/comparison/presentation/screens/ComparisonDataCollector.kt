/*
 * Reshapes each emitted pair of raw comparison items and a differences-only flag into
 * ComparisonContent for the downstream collector. It keeps one header, converted to the form the
 * flag calls for, and puts it ahead of every AttributeGroup, which stay in their original order.
 */
package com.raldarel.android.comparison.presentation.screens

import comparisonitems.AttributeGroup
import comparisonitems.EntryItem
import comparisonitems.HeaderGroup
import comparisonitems.HeaderGroupItem
import comparisonstate.ComparisonContent
import kotlinx.coroutines.flow.FlowCollector

class ComparisonDataCollector<T>(
    private val downstream: FlowCollector<ComparisonContent>,
    private val viewModel: ComparisonViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // At runtime only the Pair type is checked; wrong element types fail later, where they are
        // used.
        val (rawItems, onlyDifferences) = value as Pair<List<Any>, Boolean>
        val headerGroup = rawItems.filterIsInstance<HeaderGroup>().firstOrNull()
        val headerGroupItem = rawItems.filterIsInstance<HeaderGroupItem>().firstOrNull()
        // With only differences shown the header becomes a HeaderGroupItem, otherwise a HeaderGroup.
        val comparisonHeaderItem: Any? = if (onlyDifferences) {
            // An existing HeaderGroup is wrapped; without one, any HeaderGroupItem already present
            // is kept as is, and with neither the header is null.
            headerGroup?.let { HeaderGroupItem(it) } ?: headerGroupItem
        } else {
            // Each entry is rebuilt as an EntryItem from its product alone, so other entry fields
            // are not carried into the new HeaderGroup.
            headerGroupItem?.let { item ->
                HeaderGroup(
                    count = item.count,
                    entries = item.entries.map { entry -> EntryItem(entry.product) },
                )
            } ?: headerGroup
        }
        val attributeGroups = rawItems.filterIsInstance<AttributeGroup>()
        // Items that are neither headers nor AttributeGroups are dropped here, and only the first
        // header found is kept.
        val finalItems = buildList {
            comparisonHeaderItem?.let { add(it) }
            addAll(attributeGroups)
        }
        downstream.emit(ComparisonContent(finalItems, onlyDifferences))
    }
}
