/*
 * Emits ProgressStepWrapper, which the reducer handles by setting isLoading to true.
 */
package com.raldarel.android.core.views.wishlist

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ComparisonHeaderGroupDelegateAdapter>.emitItemsStart() {
    emit(ComparisonHeaderGroupDelegateAdapter.ProgressStepWrapper)
}
