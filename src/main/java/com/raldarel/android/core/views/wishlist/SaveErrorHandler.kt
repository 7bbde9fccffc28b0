package com.raldarel.android.core.views.wishlist

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ComparisonHeaderGroupDelegateAdapter>.handleSaveError(
    viewModel: WishlistsBottomSheetViewModel,
    error: Throwable,
) {
    viewModel.errorLogger.logError(error)
    // The failure is logged, then reported as ValidationFailed, which resets isRefreshing.
    emit(ComparisonHeaderGroupDelegateAdapter.ValidationFailed(error))
}
