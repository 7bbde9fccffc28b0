/*
 * Turns each ComparisonContent into a screen state: Content when the first AttributeGroup has more
 * than one attribute, otherwise Empty with the default placeholder.
 */
package com.raldarel.android.comparison.presentation.screens

import comparisonitems.AttributeGroup
import comparisonstate.ComparisonContent
import comparisonstate.ComparisonPlaceholder
import comparisonstate.ComparisonState
import kotlinx.coroutines.flow.FlowCollector

class ComparisonStateCollector<T>(
    private val downstream: FlowCollector<ComparisonState>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val content = value as ComparisonContent
        val attributeGroup = content.items.filterIsInstance<AttributeGroup>().firstOrNull()
        // A missing group counts as 0, so 0 or 1 attributes give Empty and 2 or more give Content;
        // later groups are not checked.
        val state: ComparisonState = if ((attributeGroup?.attributes?.size ?: 0) > 1) {
            ComparisonState.Content(content)
        } else {
            ComparisonState.Empty(ComparisonPlaceholder.Default)
        }
        downstream.emit(state)
    }
}
