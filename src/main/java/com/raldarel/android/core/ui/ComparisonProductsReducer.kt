/*
 * Rebuilds the comparison state from the compared products and the screen type, always with
 * exactly three slots. The display type depends on the previous state.
 */
package com.raldarel.android.core.ui

import com.raldarel.android.core.ui.comparison.ComparisonScreenType
import com.raldarel.android.core.ui.comparison.ComparisonType
import comparisonproducts.ComparisonProduct
import models.ComparisonItem
import comparisonstate.ComparisonState
import kotlinx.coroutines.flow.update
import kotlin.Pair

internal suspend fun MainViewModel.reduceComparisonProducts(
    data: Pair<List<ComparisonProduct>, ComparisonScreenType>
) {
    val (compared, ct) = data
    // Any screen type other than NOT_SUPPORTED makes the comparison visible.
    val isVisible = ct != ComparisonScreenType.NOT_SUPPORTED
    // For two products the slots are Product, Product, Placeholder(id = 2). Products past the
    // third are dropped.
    val elements = listOf(0, 1, 2).map { index ->
        compared.getOrNull(index)
            ?.let { ComparisonItem.Product(it.image, it.productId) }
            ?: ComparisonItem.Placeholder(id = index)
    }
    comparisonState.update {
        // An empty list forces NONE, and a previous NONE turns into FAB once products exist.
        // Otherwise the previous type is kept, or FAB is used when there is no prior state.
        val type = when {
            compared.isEmpty() -> ComparisonType.NONE
            it != null && it.type == ComparisonType.NONE -> ComparisonType.FAB
            it != null -> it.type
            else -> ComparisonType.FAB
        }
        ComparisonState(isVisible, type, elements)
    }
}
