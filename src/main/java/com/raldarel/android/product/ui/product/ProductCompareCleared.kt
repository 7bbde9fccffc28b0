/*
 * Emits the Cleared event once to the receiving collector.
 */
package com.raldarel.android.product.ui.product

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.productCompareCleared() {
    emit(ComparisonHeaderGroupDelegateAdapter.Cleared)
}
