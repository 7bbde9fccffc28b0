/*
 * Applies a requested comparison display type to the current state and keeps its visibility and
 * items as they are.
 */
package com.raldarel.android.core.ui

import com.raldarel.android.core.ui.comparison.ComparisonType
import models.ComparisonItem
import comparisonstate.ComparisonState
import kotlinx.coroutines.flow.update

internal fun MainViewModel.reduceComparisonType(type: ComparisonType) {
    comparisonState.update { state ->
        state.let {
            // With only placeholders in the comparison there is nothing to show
            val newType = if (it.items.any { item -> item !is ComparisonItem.Placeholder }) type else ComparisonType.NONE
            // For example, three placeholders with FAB requested give NONE, while one product and
            // two placeholders keep FAB.
            ComparisonState(it.isVisible, newType, it.items)
        }
    }
}
