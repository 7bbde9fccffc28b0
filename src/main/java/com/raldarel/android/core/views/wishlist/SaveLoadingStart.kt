package com.raldarel.android.core.views.wishlist

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ComparisonHeaderGroupDelegateAdapter>.emitSaveLoadingStart() {
    // The reducer sets isRefreshing to true for this action.
    emit(ComparisonHeaderGroupDelegateAdapter.SignUpSucceeded)
}
